/*
 * Turns spent over budget into a percentage rounded half-up to two decimals; 1 of 3 gives
 * "33.33%".
 */
package app.ui;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PercentFormatter {
    public static String formatPercent(float spent, float budget){
        float result = (spent / budget) * 100f;
        // A zero budget makes the quotient infinite or NaN, which the BigDecimal constructor
        // rejects with NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(result);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        // The float's own toString is used, so 50 of 200 prints as "25.0%".
        return bigDecimal.floatValue() + "%";
    }
}

/*
 * Formats a float with at most two decimals and drops trailing zeros, so 3.50 gives "3.5" and 4.0
 * gives "4".
 */
package app.ui;

import java.text.DecimalFormat;

public class NumberFormatter {
    public static final DecimalFormat format = new DecimalFormat("#.##");
    public static String formatAmount(float amount){
        return format.format(amount);
    }
}

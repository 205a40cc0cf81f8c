// Stands in for the chart library's bar data, kept under its hidden name e1.a_2: the data sets and the bar width (share of a slot).
package e1;

import java.util.List;

public class a_2 {
    public final List<f_2> sets;
    public float j = 0.85f;

    public a_2(List<f_2> sets) {
        this.sets = sets;
    }
}

// Stands in for the chart library's data set base, kept under its hidden name e1.f_2: the entries, their colour and value formatter.
package e1;

import g1.g_2;

import java.util.List;

public abstract class f_2 {
    public final List<? extends p_2> entries;
    /** The value formatter. */
    public g_2 f;
    /** The bar colour, kept under its setter's name. */
    public int O;

    protected f_2(List<? extends p_2> entries) {
        this.entries = entries;
    }

    public void O(int color) {
        O = color;
    }

    // Settings of the value labels' look, which this stand-in does not draw.
    public void x0(float value) {
    }

    public void s1(int color) {
    }
}

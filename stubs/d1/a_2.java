// Stands in for the chart library's axis base type, kept under its hidden name d1.a_2: keeps the range and the label formatter.
package d1;

import com.github.mikephil.charting.components.ComponentBase;

import g1.e_2;

public class a_2 extends ComponentBase {
    /** Kept under their setters' names: the top, the bottom and the label formatter. */
    public float b0;
    public float d0;
    public e_2 s0;

    public void b0(float value) {
        b0 = value;
    }

    public void d0(float value) {
        d0 = value;
    }

    public void s0(e_2 formatter) {
        s0 = formatter;
    }

    // Settings of the axis's look, which this stand-in does not draw.
    public void g0(boolean value) {
    }

    public void i(float value) {
    }

    public void l(float value) {
    }

    public void o0(int count) {
    }
}

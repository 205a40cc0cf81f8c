// Stands in for the chart library's bar entry, kept under its hidden name e1.c_2: one bar's value (bars are drawn in list order).
package e1;

public class c_2 extends p_2 {
    public c_2(float x, float value, Object data) {
        h = value;
    }
}

// Stands in for the chart library's entry type, kept under its hidden name e1.p_2: one value of a data set.
package e1;

public class p_2 {
    /** The value, kept under its setter's name. */
    public float h;

    public void h(float value) {
        h = value;
    }
}

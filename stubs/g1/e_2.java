// Stands in for the chart library's axis label formatter, kept under its hidden name g1.e_2.
package g1;

import d1.a_2;

public interface e_2 {
    String a(float value, a_2 axis);
}

// Stands in for the chart library's value formatter, kept under its hidden name g1.g_2.
package g1;

import e1.p_2;

import p1.l_2;

public interface g_2 {
    String b(float value, p_2 entry, int dataSetIndex, l_2 viewPortHandler);
}

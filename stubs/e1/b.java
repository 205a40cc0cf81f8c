// Stands in for the chart library's bar data set, kept under its hidden name e1.b.
package e1;

import java.util.List;

public class b extends f_2 {
    public b(List<c_2> entries, String label) {
        super(entries);
    }
}

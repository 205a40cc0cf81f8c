// Stands in for the chart library's view-port type handed to value formatters, kept under its hidden name p1.l_2.
package p1;

public class l_2 {
}

// Stands in for the chart library's (MPAndroidChart) Legend (not drawn here).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

// Stands in for the chart library's (MPAndroidChart) Description: the chart's description text (not drawn here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}

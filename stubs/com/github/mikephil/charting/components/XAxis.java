// Stands in for the chart library's (MPAndroidChart) XAxis: the axis along the bars (not drawn here).
package com.github.mikephil.charting.components;

import d1.a_2;

public class XAxis extends a_2 {
    public XAxisPosition position = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}

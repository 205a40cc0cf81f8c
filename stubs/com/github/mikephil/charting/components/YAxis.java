// Stands in for the chart library's (MPAndroidChart) YAxis: the value axis whose range the bars are scaled to.
package com.github.mikephil.charting.components;

import d1.a_2;

public class YAxis extends a_2 {
}

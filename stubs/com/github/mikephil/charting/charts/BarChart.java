// Stands in for the chart library's (MPAndroidChart) BarChart: keeps its data, axes and formatters and draws one plain bar per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import e1.a_2;
import e1.f_2;

/**
 * Only one solid bar per entry is drawn, in list order, scaled to the left axis's set range;
 * unlike MPAndroidChart, it never draws axes, labels, legend or description and never calls
 * formatters.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint();
    /** Extra offsets in dp: left, top, right, bottom. */
    public final float[] offsets = new float[4];
    public a_2 data;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(a_2 data) {
        this.data = data;
    }

    /** Clears the data. */
    public void s() {
        data = null;
    }

    /** Sets the extra offsets. */
    public void V(float left, float top, float right, float bottom) {
        offsets[0] = left;
        offsets[1] = top;
        offsets[2] = right;
        offsets[3] = bottom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float range = axisLeft.b0 - axisLeft.d0;
        // Nothing is drawn until a range is set, whereas the library derives one from the data.
        if (data == null || range <= 0) {
            return;
        }
        float dp = getResources().getDisplayMetrics().density;
        float left = offsets[0] * dp;
        float bottom = getHeight() - offsets[3] * dp;
        float height = bottom - offsets[1] * dp;
        for (f_2 set : data.sets) {
            paint.setColor(set.O);
            float slot = (getWidth() - left - offsets[2] * dp) / set.entries.size();
            for (int k = 0; k < set.entries.size(); k++) {
                float top = bottom - height * (set.entries.get(k).h - axisLeft.d0) / range;
                float mid = left + slot * (k + 0.5f);
                canvas.drawRect(mid - slot * data.j / 2, top, mid + slot * data.j / 2, bottom, paint);
            }
        }
    }
}

// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.*;

/** Draws a bar per entry; the sets' bars stand side by side at each x. */
public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) { this(context, null); }
    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Half a slot beside the outer bars; bars stand on zero. */
    @Override
    protected float[] range(float[] b) { return new float[]{b[0] - 0.5f, b[1] + 0.5f, Math.min(0, b[2]), Math.max(0, b[3])}; }

    @Override
    protected void drawSets(Canvas c) {
        int n = data.getDataSetCount();
        float w = Math.min(xUnit(), 48 * dp) * 0.8f / n;
        for (int k = 0; k < n; k++) {
            BarDataSet s = data.getDataSetByIndex(k);
            for (int i = 0; i < s.getEntryCount(); i++) {
                BarEntry e = s.getEntryForIndex(i);
                float l = x(e.getX()) - w * n / 2 + k * w;
                paint.setColor(s.getColor(i));
                c.drawRect(l, Math.min(y(e.getY()), y(0)), l + w, Math.max(y(e.getY()), y(0)), paint);
            }
        }
    }
}

// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/** Chart with a y axis (grid and labels) and a visible x window. */
public abstract class BarLineChartBase<D extends ChartData<?>> extends Chart<D> {
    private final YAxis axisLeft = new YAxis();
    private float visibleXRange = Float.NaN, lowestX = Float.NaN;
    private float xMin, xScale, yMin, yScale, bottom;

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }
    public YAxis getAxisLeft() { return axisLeft; }
    /** At most this many x units are shown at once. */
    public void setVisibleXRangeMaximum(float range) { visibleXRange = range; invalidate(); }
    /** Scrolls so that x is the left edge of the view window. */
    public void moveViewToX(float x) { lowestX = x; invalidate(); }
    protected float x(float v) { return 36 * dp + (v - xMin) * xScale; }
    protected float y(float v) { return bottom - (v - yMin) * yScale; }
    protected float xUnit() { return xScale; }

    @Override
    protected void drawData(Canvas c) {
        float[] b = range(data.bounds());
        yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? b[2] : axisLeft.getAxisMinimum();
        float yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? b[3] : axisLeft.getAxisMaximum();
        if (yMax <= yMin) yMax = yMin + 1;
        xMin = Float.isNaN(lowestX) ? b[0] : lowestX;
        float xMax = Float.isNaN(visibleXRange) ? b[1] : xMin + visibleXRange;
        if (xMax <= xMin) xMax = xMin + 1;
        float left = 36 * dp, right = getWidth() - 12 * dp, top = 8 * dp;
        bottom = getHeight() - 20 * dp;
        xScale = (right - left) / (xMax - xMin);
        yScale = (bottom - top) / (yMax - yMin);
        int n = axisLeft.getLabelCount();
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < n; i++) {
            float v = yMin + (yMax - yMin) * i / (n - 1);
            paint.setColor(0xFFDDDDDD);
            c.drawLine(left, y(v), right, y(v), paint);
            paint.setColor(0xFF666666);
            c.drawText(v == (int) v ? String.valueOf((int) v) : String.format("%.1f", v), left - 4 * dp, y(v) + 4 * dp, paint);
        }
        c.save();
        c.clipRect(left, top - dp, right, bottom + dp);
        drawSets(c);
        c.restore();
    }

    /** The x and y ranges {xMin, xMax, yMin, yMax} to show, from the data's. */
    protected float[] range(float[] b) { return b; }

    protected abstract void drawSets(Canvas c);
}

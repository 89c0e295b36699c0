// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.*;

/** Draws each LineDataSet as a line through its entries, in the set's first colour. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) { this(context, null); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawSets(Canvas c) {
        paint.setStyle(Paint.Style.STROKE);
        for (LineDataSet s : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < s.getEntryCount(); i++) {
                Entry e = s.getEntryForIndex(i);
                if (i == 0) path.moveTo(x(e.getX()), y(e.getY()));
                else path.lineTo(x(e.getX()), y(e.getY()));
            }
            // Draws only a plain path in the set's first colour, whereas MPAndroidChart's
            // LineChart by default also draws point circles and value labels.
            paint.setColor(s.getColor(0));
            paint.setStrokeWidth(s.getLineWidth() * dp);
            c.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }
}

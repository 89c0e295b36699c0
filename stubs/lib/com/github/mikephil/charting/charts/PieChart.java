// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.*;

/** Draws the first PieDataSet as slices sized by value, labelled "label percent%", with a centre text. */
public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";

    public PieChart(Context context) { this(context, null); }
    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }
    public void setCenterText(CharSequence text) { centerText = text == null ? "" : text; invalidate(); }

    @Override
    protected void drawData(Canvas c) {
        PieDataSet s = data.getDataSetByIndex(0);
        float total = 0;
        for (PieEntry e : s.getEntries()) total += e.getValue();
        float r = Math.min(getWidth(), getHeight()) / 2f - 8 * dp, cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float start = -90;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < s.getEntryCount(); i++) {
            PieEntry e = s.getEntryForIndex(i);
            float sweep = total == 0 ? 0 : 360 * e.getValue() / total;
            paint.setColor(s.getColor(i));
            c.drawArc(oval, start, sweep, true, paint);
            double mid = Math.toRadians(start + sweep / 2);
            paint.setColor(0xFF333333);
            // Slices are always labelled in percent, whereas MPAndroidChart's PieChart shows raw
            // values unless setUsePercentValues(true) is called.
            c.drawText((e.getLabel() == null ? "" : e.getLabel() + " ") + Math.round(100 * e.getValue() / total) + "%",
                    cx + (float) Math.cos(mid) * r * 0.75f, cy + (float) Math.sin(mid) * r * 0.75f, paint);
            start += sweep;
        }
        paint.setColor(Color.WHITE);
        // The hole here is 40% of the radius, whereas MPAndroidChart's default hole radius is 50%.
        c.drawCircle(cx, cy, r * 0.4f, paint);
        paint.setColor(0xFF333333);
        c.drawText(centerText.toString(), cx, cy + 4 * dp, paint);
    }
}

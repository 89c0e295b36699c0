// Stand-in for the unserved library com.github.mikephil.charting.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.data.ChartData;

/** A view that draws its data; shows a hint while it has no entries. */
public abstract class Chart<D extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float dp;
    protected D data;
    private String description = "";

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); dp = getResources().getDisplayMetrics().density; }
    public void setData(D data) { this.data = data; notifyDataSetChanged(); }
    /** Call after entries were added to the data; redraws. */
    public void notifyDataSetChanged() { invalidate(); }
    /** Small text drawn at the bottom right. */
    public void setDescription(String text) { description = text == null ? "" : text; invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(12 * dp);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF666666);
        if (data == null || data.getEntryCount() == 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无数据", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - 4 * dp, getHeight() - 4 * dp, paint);
    }

    protected abstract void drawData(Canvas canvas);
}

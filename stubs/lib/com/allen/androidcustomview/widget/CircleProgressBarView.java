// Stand-in for the unserved library com.allen.androidcustomview.
package com.allen.androidcustomview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.View;

/** A ring filled clockwise to progress (0–100) with the percentage in its middle. */
public class CircleProgressBarView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float dp;
    private float progress;

    public CircleProgressBarView(Context context) { this(context, null); }

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    /** Moves the ring from 0 to progress over one second. */
    public void setProgressWithAnimation(float progress) {
        ValueAnimator a = ValueAnimator.ofFloat(0, Math.max(0, Math.min(100, progress)));
        a.setDuration(1000);
        a.addUpdateListener(an -> {
            this.progress = (float) an.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    @Override
    protected void onDraw(Canvas c) {
        float w = 8 * dp, r = Math.min(getWidth(), getHeight()) / 2f - w;
        oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(w);
        paint.setColor(0xFFE0E0E0);
        c.drawArc(oval, 0, 360, false, paint);
        paint.setColor(0xFF1E88E5);
        c.drawArc(oval, -90, 360 * progress / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(r / 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        c.drawText(String.format("%.1f%%", progress), getWidth() / 2f, getHeight() / 2f + r / 7, paint);
    }
}

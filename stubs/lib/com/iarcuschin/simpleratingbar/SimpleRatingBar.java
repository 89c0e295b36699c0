// Stand-in for the unserved library com.iarcuschin.simpleratingbar.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Five stars, whole steps; touching sets the rating to the star under the finger. */
public class SimpleRatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingBarChangeListener listener;

    public interface OnRatingBarChangeListener { void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser); }
    public SimpleRatingBar(Context context) { this(context, null); }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) { this.listener = listener; }
    public float getRating() { return rating; }
    public void setRating(float rating) { set(rating, false); }

    private void set(float r, boolean fromUser) {
        r = Math.max(0, Math.min(STARS, r));
        if (r == rating) return;
        rating = r;
        invalidate();
        if (listener != null) listener.onRatingChanged(this, r, fromUser);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        if (e.getActionMasked() != MotionEvent.ACTION_CANCEL) set((float) Math.ceil(e.getX() * STARS / getWidth()), true);
        return true;
    }

    @Override
    protected void onMeasure(int w, int h) {
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, w), resolveSize(size, h));
    }

    @Override
    protected void onDraw(Canvas c) {
        float cell = getWidth() / (float) STARS, r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STARS; i++) {
            star.reset();
            for (int k = 0; k < 10; k++) {
                double a = Math.PI * k / 5 - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cell * (i + 0.5f) + (float) Math.cos(a) * rr, y = getHeight() / 2f + (float) Math.sin(a) * rr;
                if (k == 0) star.moveTo(x, y);
                else star.lineTo(x, y);
            }
            star.close();
            boolean on = i < rating;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? 0xFFFFB300 : 0xFFBDBDBD);
            c.drawPath(star, paint);
        }
    }
}

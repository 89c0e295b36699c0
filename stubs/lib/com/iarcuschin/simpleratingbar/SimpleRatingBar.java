// Stand-in for the unserved library com.iarcuschin.simpleratingbar.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** The framework's RatingBar with five stars in whole steps, telling its own listener type of each change. */
public class SimpleRatingBar extends RatingBar {
    public interface OnRatingBarChangeListener { void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser); }
    public SimpleRatingBar(Context context) { this(context, null); }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener((bar, rating, fromUser) -> listener.onRatingChanged(this, rating, fromUser));
    }
}

// Stand-in for the unserved library com.telenav.expandablepager.
package com.telenav.expandablepager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** Pager of the adapter's pages (the stand-in does not collapse). */
public class ExpandablePager extends ViewPager {
    public ExpandablePager(Context context) { super(context); }
    public ExpandablePager(Context context, AttributeSet attrs) { super(context, attrs); }
}

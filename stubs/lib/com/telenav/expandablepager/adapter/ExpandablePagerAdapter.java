// Stand-in for the unserved library com.telenav.expandablepager.
package com.telenav.expandablepager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;

/** One page per item; a subclass builds the page in instantiateItem and returns attach(...). */
public abstract class ExpandablePagerAdapter<T> extends PagerAdapter {
    protected final List<T> items;

    public ExpandablePagerAdapter(List<T> items) { this.items = items; }
    /** Adds the page view to the pager and returns it as the page's key. */
    protected Object attach(ViewGroup container, View view, int position) { container.addView(view); return view; }
    @Override
    public int getCount() { return items == null ? 0 : items.size(); }
    @Override
    public boolean isViewFromObject(View view, Object o) { return view == o; }
    @Override
    public void destroyItem(ViewGroup container, int position, Object o) { container.removeView((View) o); }
}

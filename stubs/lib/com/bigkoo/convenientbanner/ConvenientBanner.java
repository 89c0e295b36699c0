// Stand-in for the unserved library com.bigkoo.convenientbanner.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.*;
import android.widget.*;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import java.util.ArrayList;
import java.util.List;

/** A pager of holder-made pages with page dots; startTurning pages on by itself. */
public class ConvenientBanner extends FrameLayout {
    /**
     * Only centring is offered, and setPageIndicatorAlign ignores its argument in this stub,
     * unlike the library, which can also align the dots left or right.
     */
    public enum PageIndicatorAlign { CENTER_HORIZONTAL }

    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int[] dotRes;
    private boolean canLoop = true;
    private long interval;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter a = pager.getAdapter();
            int n = a == null ? 0 : a.getCount();
            int next = pager.getCurrentItem() + 1;
            // Looping here only decides whether auto-turning wraps from the last page back to the
            // first; unlike the library, whose looping pager also lets the user swipe past either
            // end, this stub's pager stops at the first and last page.
            if (n > 1 && (next < n || canLoop)) pager.setCurrentItem(next % n);
            handler.postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) { this(context, null); }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(dots, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { markDots(); }
        });
    }

    /** One page per item, each made by a new holder from the creator. */
    public <T> ConvenientBanner setPages(final CBViewHolderCreator<? extends Holder<T>> creator, final List<T> items) {
        final List<T> data = items == null ? new ArrayList<T>() : items;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return data.size(); }
            @Override
            public boolean isViewFromObject(View view, Object o) { return view == o; }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> h = creator.createHolder();
                View v = h.createView(getContext());
                h.UpdateUI(getContext(), position, data.get(position));
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object o) { container.removeView((View) o); }
        });
        makeDots();
        return this;
    }

    /** Drawables for the dots: [0] other pages, [1] the current page. */
    public ConvenientBanner setPageIndicator(int[] res) { dotRes = res; makeDots(); return this; }
    /** The dots sit centred at the bottom. */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) { return this; }
    /** Whether turning goes from the last page back to the first. */
    public ConvenientBanner setCanLoop(boolean canLoop) { this.canLoop = canLoop; return this; }
    public void setcurrentitem(int index) { pager.setCurrentItem(index, false); }

    /** Moves to the next page every interval ms until stopTurning. */
    public ConvenientBanner startTurning(long interval) {
        stopTurning();
        this.interval = interval;
        handler.postDelayed(turn, interval);
        return this;
    }

    public void stopTurning() { handler.removeCallbacks(turn); }

    private void makeDots() {
        dots.removeAllViews();
        PagerAdapter a = pager.getAdapter();
        if (dotRes == null || a == null) return;
        int m = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < a.getCount(); i++) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(2 * m, 2 * m);
            lp.setMargins(m, 0, m, 0);
            dots.addView(new ImageView(getContext()), lp);
        }
        markDots();
    }

    private void markDots() {
        for (int i = 0; dotRes != null && i < dots.getChildCount(); i++) {
            ((ImageView) dots.getChildAt(i)).setImageResource(dotRes[i == pager.getCurrentItem() ? 1 : 0]);
        }
    }
}

// Stand-in for the unserved library com.photopicker.
package com.photopicker;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/** One full-size image page per path (file path or URL), loaded with Glide. */
public class PhotoPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<String> paths;

    public PhotoPagerAdapter(Context context, List<String> paths) { this.context = context; this.paths = paths; }
    @Override
    public int getCount() { return paths.size(); }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(paths.get(position)).into(iv);
        container.addView(iv);
        return iv;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) { return view == o; }
    @Override
    public void destroyItem(ViewGroup container, int position, Object o) { container.removeView((View) o); }
    /** Pages are rebuilt after notifyDataSetChanged, so a removed path disappears. */
    @Override
    public int getItemPosition(Object o) { return POSITION_NONE; }
}

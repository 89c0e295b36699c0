/*
 * Full-screen photo viewer. startActivity packs a list of image paths and a start index into an
 * Intent. initUI reads them back into fields, and initData hands the paths to a PhotoPagerAdapter
 * on a paging view opened at that index.
 */
package com.velroro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.photopicker.PhotoPagerAdapter;
import com.photopicker.widget.ViewPagerFixed;

import java.util.ArrayList;

public class ImageViewActivity extends BaseActivity {

    public final static String EXTRA_PHOTOS = "extra_photos";//图片路径列表
    public final static String EXTRA_CURRENT_ITEM = "extra_current_item";//当前选中项

    private PhotoPagerAdapter mPagerAdapter;
    private ViewPagerFixed mViewPager;
    private ArrayList<String> paths;
    private int currentItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
    }


    /**
     *
     * 打开相册ImageView
     * @param context
     * @param paths
     * @param currentItem
     */
    public static void startActivity(Context context, ArrayList<String> paths, int currentItem) {

        // No action is set; setClass makes the intent explicit to this activity. A null list
        // arrives as a missing extra, which initUI turns into an empty list.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PHOTOS, paths);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);

        intent.setClass(context, ImageViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        mViewPager = findViewById(R.id.vp_photos);
        // Copying into a fresh list keeps paths non-null even when the extra is absent, so the
        // adapter gets an empty list rather than null.
        paths = new ArrayList<>();

        ArrayList<String> pathArr = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (pathArr != null) {
            paths.addAll(pathArr);
        }

        // Defaults to the first page when no index was passed.
        currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
    }

    @Override
    protected void initData() {
        mPagerAdapter = new PhotoPagerAdapter(this, paths);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(currentItem);
        // Keeps up to five pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(5);
    }
}

// Stand-in for the unserved library com.photopicker.
package com.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.photopicker.widget.ViewPagerFixed;

import java.util.ArrayList;

/** Pages through "extra_photos" from "extra_current_item"; 删除 removes the shown photo. Leaving returns the rest as "preview_result". */
public class PhotoPreviewActivity extends Activity {
    public static final String EXTRA_PHOTOS = "extra_photos", EXTRA_CURRENT_ITEM = "extra_current_item", EXTRA_RESULT = "preview_result";
    private final ArrayList<String> paths = new ArrayList<>();
    private ViewPagerFixed pager;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (given != null) paths.addAll(given);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(this);
        bar.setPadding(pad, pad, pad, pad);
        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setOnClickListener(v -> onBackPressed());
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView delete = new TextView(this);
        delete.setText("删除");
        delete.setTextColor(Color.WHITE);
        delete.setOnClickListener(v -> delete());
        bar.addView(delete);
        root.addView(bar);
        pager = new ViewPagerFixed(this);
        pager.setAdapter(new PhotoPagerAdapter(this, paths));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { showTitle(); }
        });
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0));
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showTitle();
    }

    private void showTitle() { title.setText("< 返回  " + (pager.getCurrentItem() + 1) + "/" + paths.size()); }

    private void delete() {
        if (paths.isEmpty()) return;
        paths.remove(pager.getCurrentItem());
        pager.getAdapter().notifyDataSetChanged();
        if (paths.isEmpty()) onBackPressed();
        else showTitle();
    }

    @Override
    public void onBackPressed() { setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths)); finish(); }
}

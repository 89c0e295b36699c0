// Stand-in for the unserved library com.photopicker.
package com.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.*;
import android.widget.*;

import com.bumptech.glide.Glide;

import java.io.*;
import java.util.*;

/** Grid of the images in the pictures folder (a first 拍照 cell if asked); a tap returns that one path as "select_result". */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_RESULT = "select_result", EXTRA_SHOW_CAMERA = "show_camera";
    private static final File DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    /** The cells' paths; null is the camera cell. */
    private final ArrayList<String> cells = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collect(DIR);
        Collections.sort(cells, (a, b) -> Long.compare(new File(b).lastModified(), new File(a).lastModified()));
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) cells.add(0, null);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setPadding(24, 24, 24, 24);
        title.setText("选择图片");
        root.addView(title);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new Cells());
        grid.setOnItemClickListener((p, v, pos, id) -> {
            if (cells.get(pos) == null) startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
            else pick(cells.get(pos));
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void collect(File f) {
        File[] files = f == null ? null : f.listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            if (files[i].isDirectory()) collect(files[i]);
            else if (files[i].getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) cells.add(files[i].getPath());
        }
    }

    private void pick(String path) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, new ArrayList<>(Collections.singletonList(path))));
        finish();
    }

    /** The camera app's photo is saved into the pictures folder and picked. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bitmap bm = resultCode == RESULT_OK && data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (bm == null) return;
        File file = new File(DIR, "IMG_" + System.currentTimeMillis() + ".jpg");
        DIR.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return;
        }
        pick(file.getPath());
    }

    private class Cells extends BaseAdapter {
        @Override
        public int getCount() { return cells.size(); }
        @Override
        public Object getItem(int position) { return cells.get(position); }
        @Override
        public long getItemId(int position) { return position; }

        @Override
        public View getView(int position, View convert, ViewGroup parent) {
            String path = cells.get(position);
            View v;
            if (path == null) {
                TextView t = new TextView(PhotoPickerActivity.this);
                t.setText("拍照");
                t.setGravity(Gravity.CENTER);
                v = t;
            } else {
                ImageView iv = new ImageView(PhotoPickerActivity.this);
                Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop().into(iv);
                v = iv;
            }
            v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, getResources().getDisplayMetrics().widthPixels / 3));
            return v;
        }
    }
}

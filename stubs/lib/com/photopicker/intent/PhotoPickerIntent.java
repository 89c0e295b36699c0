// Stand-in for the unserved library com.photopicker.
package com.photopicker.intent;

import android.content.Context;
import android.content.Intent;
import com.photopicker.PhotoPickerActivity;
import com.photopicker.SelectModel;

/** Starts PhotoPickerActivity (for a result). */
public class PhotoPickerIntent extends Intent {
    public PhotoPickerIntent(Context context) { super(context, PhotoPickerActivity.class); }
    public void setSelectModel(SelectModel model) { putExtra(PhotoPickerActivity.EXTRA_SELECT_MODE, model.name()); }
    /** Adds a first cell that takes a photo with the camera app. */
    public void setShowCarema(boolean show) { putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, show); }
}

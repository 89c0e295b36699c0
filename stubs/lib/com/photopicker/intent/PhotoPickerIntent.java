// Stand-in for the unserved library com.photopicker.
package com.photopicker.intent;

import android.content.Context;
import android.content.Intent;
import com.photopicker.PhotoPickerActivity;
import com.photopicker.SelectModel;

/** Starts PhotoPickerActivity (for a result). */
public class PhotoPickerIntent extends Intent {
    public PhotoPickerIntent(Context context) { super(context, PhotoPickerActivity.class); }
    /** SINGLE is the only mode: the picker always returns the one tapped photo. */
    public void setSelectModel(SelectModel model) { }
    /** Adds a first cell that takes a photo with the camera app. */
    public void setShowCarema(boolean show) { putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, show); }
}

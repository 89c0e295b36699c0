/*
 * Shows a short-duration toast with the given text in the given context.
 */
package com.velroro.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class Toasts {
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}

package com.velroro.utils;

import android.util.Log;

/**
 * 日志
 */
public class Logs {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

/*
 * Passes debug messages and their tag on to Logger.d unchanged.
 */
package com.velroro.utils;

import com.velroro.logging.Logger;

/**
 * 日志
 */
public class Logs {
    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }
}

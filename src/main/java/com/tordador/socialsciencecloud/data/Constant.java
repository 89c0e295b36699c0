/*
 * Holds app-wide constants: the storage root under external storage, two list action codes, and
 * permission groups for file, audio and camera features.
 */
package com.tordador.socialsciencecloud.data;

import android.Manifest;
import android.os.Environment;

import java.io.File;

public class Constant {
    /**
     * ssc
     */
    private static final String FILE_PATH = "ssc";
    /**
     * 内置存储卡路径
     */
    public static final String SDCardRoot =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + FILE_PATH + File.separator;
    /**
     * REFRESH is 0 and LOAD_MORE is 1, so a caller can tell the two list requests apart.
     */
    public static final int REFRESH = 0x00;
    public static final int LOAD_MORE = 0x01;
    /**
     * Each array lists the permissions one feature asks for together, and WRITE_EXTERNAL_STORAGE
     * appears in all three groups.
     */
    public static final String FILE_PERMISSION[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String AUDIO_PERMISSION[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO};

    public static final String CAMERA_PERMISSION[] = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final String APK_PATH = "apk";

}

/*
 * Shared constants: the audio subfolder name, the external-storage root path ending in a
 * separator, and the debug-logging switch.
 */
package com.dalravik;

import android.os.Environment;

import java.io.File;

public class AudioConfig {
	public static final String AUDIO="audio";
	public static final String SDCardRoot = Environment
	.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ssc"
	+ File.separator;
	public static boolean DEBUG = true;
}

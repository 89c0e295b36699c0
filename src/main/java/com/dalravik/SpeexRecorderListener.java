/*
 * Callbacks from a Speex recording: finished file, error message, volume level.
 */
package com.dalravik;

public interface SpeexRecorderListener {
	void  speexRecordOver(String fileName);
	void  speexRecordError(String msg);
	void  speexRecordVolume(double volume);
}

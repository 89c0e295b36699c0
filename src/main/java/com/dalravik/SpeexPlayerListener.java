/*
 * Callbacks for one Speex playback: finished, or failed with a message.
 */
package com.dalravik;

public interface  SpeexPlayerListener {
	void  speexPlayerOver(String fileName);
	void   speexPlayerError(String fileName,String msg);
}

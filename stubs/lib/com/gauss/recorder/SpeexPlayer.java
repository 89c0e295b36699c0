// Stand-in for the unserved library com.gauss.recorder (Speex); files hold raw 16-bit PCM.
package com.gauss.recorder;

import android.media.*;

import android.os.Handler;
import android.os.Looper;
import com.dalravik.SpeexPlayerListener;

import java.io.*;

/** Plays a file made by SpeexRecorder through AudioTrack on its own thread; the listener hears the file's name on the main thread. */
public class SpeexPlayer {
    private final String fileName;
    private volatile SpeexPlayerListener listener;
    private volatile boolean playing;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SpeexPlayer(String fileName, SpeexPlayerListener listener) { this.fileName = fileName; this.listener = listener; }
    public void startPlay() { playing = true; new Thread(this::play).start(); }
    /** Stops playing; the given listener is told it is over. */
    public void stopDecoder(SpeexPlayerListener listener) { this.listener = listener; playing = false; }

    private void play() {
        final String name = new File(fileName).getName();
        AudioTrack track = null;
        try (InputStream in = new BufferedInputStream(new FileInputStream(fileName))) {
            int size = Math.max(AudioTrack.getMinBufferSize(SpeexRecorder.RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), 1600);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, SpeexRecorder.RATE, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
            track.play();
            byte[] buf = new byte[size];
            int n;
            while (playing && (n = in.read(buf)) > 0) track.write(buf, 0, n);
            track.stop();
            main.post(() -> listener.speexPlayerOver(name));
        } catch (Exception e) {
            main.post(() -> listener.speexPlayerError(name, e.getMessage()));
        } finally {
            if (track != null) track.release();
        }
    }
}

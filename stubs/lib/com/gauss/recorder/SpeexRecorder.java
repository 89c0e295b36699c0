// Stand-in for the unserved library com.gauss.recorder (Speex); files hold raw 16-bit PCM.
package com.gauss.recorder;

import android.media.*;

import android.os.*;

import com.dalravik.SpeexRecorderListener;

import java.io.*;

/** Run on its own thread: writes the microphone's 8 kHz mono samples to the file while recording is set. Listener calls arrive on the main thread. */
public class SpeexRecorder implements Runnable {
    static final int RATE = 8000;
    private final String fileName;
    private final SpeexRecorderListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean recording;

    public SpeexRecorder(String fileName, SpeexRecorderListener listener) { this.fileName = fileName; this.listener = listener; }
    public void setRecording(boolean recording) { this.recording = recording; }

    @Override
    public void run() {
        AudioRecord rec = null;
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(fileName))) {
            int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 1600);
            rec = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            rec.startRecording();
            short[] buf = new short[size / 2];
            byte[] bytes = new byte[size];
            long lastReport = 0;
            while (recording) {
                int n = rec.read(buf, 0, buf.length);
                if (n < 0) throw new IOException("录音失败：" + n);
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    sum += buf[i] * (double) buf[i];
                    bytes[2 * i] = (byte) buf[i];
                    bytes[2 * i + 1] = (byte) (buf[i] >> 8);
                }
                out.write(bytes, 0, 2 * n);
                if (n == 0) SystemClock.sleep(20);
                // Volume in dB of the mean square sample (0 to about 90), at most ten times a second.
                if (n > 0 && SystemClock.uptimeMillis() - lastReport >= 100) {
                    lastReport = SystemClock.uptimeMillis();
                    final double db = 10 * Math.log10(1 + sum / n);
                    main.post(() -> listener.speexRecordVolume(db));
                }
            }
            rec.stop();
            out.flush();
            main.post(() -> listener.speexRecordOver(fileName));
        } catch (Exception e) {
            main.post(() -> listener.speexRecordError(e.getMessage()));
        } finally {
            if (rec != null) rec.release();
        }
    }
}

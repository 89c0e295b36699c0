/*
 * Press-and-hold voice recording on the button of a RecordVoiceWindow. startVoice shows the window
 * and installs a touch listener. A press starts a Speex recording into a file named from the
 * current time, if storage is available. Moving the finger switches between send and cancel hints,
 * depending on whether it is inside the button. Release or cancel closes the window, marks the
 * clip as not sent if it was outside or shorter than one second, and stops recording. When the
 * recorder reports the finished file, a matching name either posts a VoiceEvent or deletes the
 * file.
 */
package com.tordador.socialsciencecloud.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.velroro.utils.Files;
import com.velroro.utils.Logs;
import com.velroro.utils.Toasts;
import com.dalravik.AudioManager;
import com.dalravik.SpeexRecorderListener;
import com.tordador.socialsciencecloud.data.event.VoiceEvent;
import com.tordador.socialsciencecloud.ui.widget.RecordVoiceWindow;

import org.greenrobot.eventbus.EventBus;

public class VoiceRecorde implements SpeexRecorderListener {

    private long startVoidTime;
    private RecordVoiceWindow voice = null;
    private Button chatInputVoice = null;
    private AudioManager am = null;
    /**
     * Static, so it is shared by every instance; it holds the name of the file being recorded.
     */
    private static String fileName = null;

    /**
     * Cleared by a cancelled gesture, a release outside the button or a short recording; set again
     * to true only after a discarded file is deleted.
     */
    private boolean sendVoid = true;

    public VoiceRecorde(RecordVoiceWindow voice) {
        this.voice = voice;
        chatInputVoice = voice.tvVoice;
    }

    public void startVoice() {
        voice.show();


        chatInputVoice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A new AudioManager instance is fetched on every touch event, including the up
                // event that stops the recording.
                am = AudioManager.newInstance();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (Files.isAvailable()) {
                            voice.startRecord();
                            chatInputVoice.setText("松开发送");
                            voice.setText("手指上滑，取消发送", Color.WHITE);
                            initfileName();
                            am.speexAudioRecord(fileName, VoiceRecorde.this);
                            startVoidTime = System.currentTimeMillis();
                        } else {
                            Toasts.showShort(SocialApplication.getAppContext(), "SD卡不可用，无法进行录音操作...");
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // A gesture the system cancels ends like a release, without sending.
                        sendVoid = false;
                    case MotionEvent.ACTION_UP:
                        chatInputVoice.setText("按住说话");
                        voice.close();
                        if (!isRecordeVioce(v, event)) {
                            sendVoid = false;
                        }

                        // A hold of, say, 800 ms is under 1000 ms, so the clip is marked not to
                        // send and a notice is shown.
                        if (System.currentTimeMillis() - startVoidTime < 1000) {
                            sendVoid = false;
                            Toasts.showShort(SocialApplication.getAppContext(), "录音时间太短...");
                        }
                        am.stopspeexAudioRecord(fileName);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (!isRecordeVioce(v, event)) {
                            chatInputVoice.setText("松开手指，取消发送");
                            voice.setText("松开手指，取消发送", Color.RED);
                        } else {
                            chatInputVoice.setText("松开发送");
                            voice.setText("手指上滑，取消发送", Color.WHITE);
                        }
                        break;
                    default:
                        break;
                }
                // Returning false lets the button's own touch handling run as well.
                return false;
            }
        });
    }

    public boolean isRecordeVioce(View v, MotionEvent event) {
        boolean b = true;
        float x = event.getX();
        float y = event.getY();
        // Touch coordinates are relative to the view, so x = -5 or y past the view's height counts
        // as outside.
        if (x < 0 || y < 0 || x > v.getWidth() || y > v.getHeight()) {
            b = false;
        }
        return b;
    }

    @Override
    public void speexRecordError(String error) {
        Logs.d("VoiceRecorde", "录音失败：" + error);
    }

    @Override
    public void speexRecordVolume(double dB) {
        voice.setmRecordVolume(dB);
    }

    private void initfileName() {
        fileName = System.currentTimeMillis() + ".spx";
    }

    @Override
    public void speexRecordOver(String filePath) {
        Logs.d("VoiceRecorde", "fileName :" + fileName);
        // Compares the last path segment, e.g. "123.spx" from "/dir/123.spx", with the current
        // file name, so reports for other files are ignored.
        if (TextUtils.equals(filePath.substring(filePath.lastIndexOf("/") + 1), fileName)) {
            if (sendVoid) {
                EventBus.getDefault().post(new VoiceEvent(voice.getTime(), fileName));
            } else {
                am.deleteFile(fileName);
                sendVoid = true;
            }
        }
    }


}

/*
 * Full-screen popup shown over parentView during voice recording, with an elapsed-time label, a
 * status text and a bar whose height follows the volume. startRecord resets the counters and
 * starts a one-second Timer. Each tick advances the counters on the timer thread and posts a
 * message so that handler rewrites the mm:ss label. close stops the timer and clears the recording
 * flag, which lets startRecord start again. Callers drive the bar through setmRecordVolume and
 * read the total seconds through getTime.
 */
package com.tordador.socialsciencecloud.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroro.ui.widget.BaseWindow;
import com.tordador.socialsciencecloud.R;

import java.util.Timer;
import java.util.TimerTask;

public class RecordVoiceWindow extends BaseWindow {
	private View view = null;
	private View parentView;
	public Button tvVoice;
	private TextView voiceTime;
	private TextView winVoiceText;
	private ImageView mRecordVolumeView;

	/**
	 * True from startRecord until close, so repeated startRecord calls do not reset a running
	 * count.
	 */
	private boolean isRecode = false;
	/**
	 * time counts whole seconds without wrapping, while min and sec hold the displayed mm:ss.
	 */
	private int time = 0;
	private static int min = 0;
	private static int sec = 0;
	private Timer timer = null;
	private TimerTask task = null;

	public RecordVoiceWindow(Context context,View parentView) {
		init(context, parentView);
	}

	private void init(Context context, View parentView) {
		this.parentView = parentView;
		view = LayoutInflater.from(context).inflate(R.layout.window_voice, null);
		tvVoice = view.findViewById(R.id.tv_voice);
		mRecordVolumeView = view.findViewById(R.id.voice_recording_volume);
		voiceTime = view.findViewById(R.id.voice_time);
		winVoiceText = view.findViewById(R.id.win_voice_text);
		initPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
	}

	public void show() {
		showAsLocation(parentView);
		// The volume bar starts at zero height each time the window is shown.
		setmRecordVolume(0);
	}

	public void startRecord(){
	    if(  isRecode != true ){
            isRecode = true;
            min = 0;
            sec = 0;
            time = 0;
			// Shows 00:00 at once, since the first tick comes only after one second.
			handler.sendEmptyMessage(0);
			// Clears any leftover timer first so that only one task ticks at a time.
			closeTimer();
            startTimer();
        }
    }

	@Override
	public void close() {
			super.close();
		isRecode = false;
		// With the timer gone, no more tick messages arrive and the label stops changing.
		closeTimer();
	}



	private void startTimer() {
		if( timer == null ){
		    timer = new Timer();
        }
        if( task == null ){
            task = new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's own thread. For example, after 75 ticks sec is 15, min
                    // is 1 and time is 75. min wraps to 0 at 60, so after an hour the label
                    // restarts while time keeps counting.
                    sec++;
                    time ++;
                    if( sec == 60){
                        min++;
                        sec =0;
                        if( min == 60 ){
                            min = 0;
                        }
                    }
                    // The tick does not touch views; it only posts to the handler, which updates
                    // the label on the handler's thread.
                    handler.sendEmptyMessage(0);
                }
            };

        }

        // The first run comes after 1000 ms, then one run every 1000 ms.
        timer.schedule(task,1000,1000);
    }

    private void closeTimer(){
		// Both are nulled after cancel because Timer.schedule rejects a cancelled timer or task,
		// so startTimer must build new ones.
		if( task != null ){
            task.cancel();
            task = null;
        }
        if( timer != null ){
            timer.cancel();
            timer = null;
        }
    }

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			voiceTime.setText(String.format("%1$02d:%2$02d", min,sec));
		}
	};

	/**
	 * tvColor is a color value passed to setTextColor(int), not a resource id.
	 */
	public void setText(String text,int tvColor){
		winVoiceText.setText(text);
		winVoiceText.setTextColor(tvColor);
	}

    /**
     * Total seconds since the last startRecord; unlike the label, it does not wrap at 60 minutes.
     */
    public int getTime() {
        return time;
    }

	/**
	 * The value is used directly as a height in pixels, truncated toward zero, so 12.7 gives 12.
	 */
	public void setmRecordVolume(double mRecordVolume) {
		ViewGroup.LayoutParams layout = mRecordVolumeView.getLayoutParams();
		layout.height = (int) mRecordVolume;
		mRecordVolumeView.setLayoutParams(layout);
	}
}

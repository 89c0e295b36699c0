/*
 * Records and plays Speex audio files kept in one folder under the external-storage root, through
 * a single shared instance from newInstance. Each method joins SDCardRoot, AUDIO, a separator and
 * the file name into the same full path. That path keys the static recorder and player maps, so a
 * stop call finds what its start call stored only when given the same file name. Recording runs
 * each recorder on a new thread, and failures found here are reported through the listener passed
 * in.
 */
package com.dalravik;

import android.content.Context;
import android.util.Log;

import com.velroro.utils.Files;
import com.gauss.recorder.SpeexPlayer;
import com.gauss.recorder.SpeexRecorder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AudioManager {
	private static final String LOG_TAG = AudioManager.class.getSimpleName();
	private static AudioManager instance = null;
	/**
	 * Set by each constructor call; when it is null, createAudioFile throws, so recording fails
	 * through the listener.
	 */
	private static File AUDIO_DIR  ;
	/**
	 * Holds the player most recently started by speexAudioPlayer.
	 */
	private SpeexPlayer speexPlayer;
	/**
	 * Keyed by full file path; entries are replaced on a new start but never removed, so a stop
	 * reaches the latest recorder stored for that path.
	 */
	private static Map<String, SpeexRecorder> mapRecords=new HashMap<String, SpeexRecorder>();
	private static Map<String, SpeexPlayer> mapDecords=new HashMap<String, SpeexPlayer>();
	private AudioManager(){
		// The folder result lands in a static field, so it is shared by every caller of the single
		// instance.
		AUDIO_DIR =  Files.makeDir(AudioConfig.SDCardRoot+AudioConfig.AUDIO);
	}

	/**
	 * Synchronized so that two threads arriving together cannot both see null and build two
	 * instances.
	 */
	public static synchronized AudioManager newInstance(){
		if(instance == null){
			instance = new AudioManager();
		}
		return instance;
	}
	/**
	 * 在录音目录下创建音频文件
	 * @param fileName
	 * @throws Exception 
	 */
	private void createAudioFile(String fileName) throws Exception{
		// Precondition for recording: the audio folder must have been created when the instance
		// was built.
		if(AUDIO_DIR == null){
			throw new Exception("SD卡不可用");
		}else{
			// Creates the target file before the recorder is given its path; a null result stops
			// recording before any thread starts.
			File file = Files.makeFile(AudioConfig.SDCardRoot+AudioConfig.AUDIO+File.separator+fileName);
			if (null == file) {
				throw new Exception("文件创建失败");
			}
		}
		
	}
	
	public void deleteFile(String fileName){
		// Built from the configured path, as the record and play methods do, so a directory that
		// could not be created (AUDIO_DIR null) does not break this call.
		new File(getAudioPath(fileName)).delete();
	}
	
	public String getAudioPath(String fileName){
		return AudioConfig.SDCardRoot+AudioConfig.AUDIO + File.separator + fileName;
	}
	

	/**
	 * 开始录制 Speex 语音
	 * @param fileName                  录音文件名称
	 * @param mSpeexRecorderListener    录音监听器
	 */
	public void speexAudioRecord(String fileName,final SpeexRecorderListener mSpeexRecorderListener){
		if (AudioConfig.DEBUG) {
			Log.d(LOG_TAG, "---speexAudioRecord------");
			Log.d(LOG_TAG, "---fileName------" + fileName);
		}
		try {
			createAudioFile(fileName);
			SpeexRecorder speexRecorder=new SpeexRecorder(Files.getFilePath(AudioConfig.SDCardRoot+AudioConfig.AUDIO,fileName), mSpeexRecorderListener);
			SpeexRecorder previous = mapRecords.put(AudioConfig.SDCardRoot+AudioConfig.AUDIO + File.separator + fileName, speexRecorder);
			// A recorder already running for the same file is stopped, as stop can only reach the new one.
			if (previous != null) {
				previous.setRecording(false);
			}
			// The flag is set before the thread starts, so it is already true when the recorder
			// begins running.
			speexRecorder.setRecording(true);
			new Thread(speexRecorder).start();
		} catch (Exception e) {
			e.printStackTrace();
			// Nothing is stored in the map when createAudioFile or the recorder constructor
			// throws; the caller learns of it only through speexRecordError.
			mSpeexRecorderListener.speexRecordError(e.getMessage());
		}
		
	}
	/**
	 * 结束录制speex语音
	 * @param fileName
	 */
	public void stopspeexAudioRecord(String fileName) {
		if (AudioConfig.DEBUG) {
			Log.d(LOG_TAG, "---stopspeexAudioRecord------");
			Log.d(LOG_TAG, "---fileName------" + fileName);
		}
		// A name never recorded gives null and the call does nothing; a found entry stays in the
		// map after stopping.
		SpeexRecorder speexRecorder=mapRecords.get(AudioConfig.SDCardRoot+AudioConfig.AUDIO +File.separator + fileName);
		if(speexRecorder!=null){
			speexRecorder.setRecording(false);
		}
		
	}


	/**
	 * 播放语音
	 * @param fileName                  被播放的文件名称
	 * @param mSpeexPlayerListener      播放情况监听器
	 */
	public void speexAudioPlayer(String fileName,final SpeexPlayerListener mSpeexPlayerListener) {
		if (AudioConfig.DEBUG) {
			Log.d(LOG_TAG, "---speexAudioPlayer------");
			Log.d(LOG_TAG, "---fileName------" + fileName);
		}
		File file = new File(AudioConfig.SDCardRoot+AudioConfig.AUDIO + File.separator + fileName);
		// A missing file is reported as an error and no player is created or stored.
		if (!file.exists()) {
			try {
				throw new Exception("录音文件不存在,无法进行播放...");
			} catch (Exception e) {
				e.printStackTrace();
				mSpeexPlayerListener.speexPlayerError(fileName,"录音文件不存在,无法进行播放...");
			}
			return;
		}
		// Replaces speexPlayer and the map entry for this path, so a later stopAudioPlayer reaches
		// only this newest player.
		speexPlayer = new SpeexPlayer(AudioConfig.SDCardRoot+AudioConfig.AUDIO + File.separator + fileName, mSpeexPlayerListener);
		mapDecords.put(AudioConfig.SDCardRoot+AudioConfig.AUDIO + File.separator + fileName, speexPlayer);
		speexPlayer.startPlay();
	}
	
	/**
	 * 结束播放语音
	 * @param fileName
	 * @param mSpeexPlayerListener
	 */
	public void stopAudioPlayer(String fileName,final SpeexPlayerListener mSpeexPlayerListener){
		if (AudioConfig.DEBUG) {
			Log.d(LOG_TAG, "---stopAudioPlayer------");
			Log.d(LOG_TAG, "---fileName------" + fileName);
		}
		SpeexPlayer speesPlayer=mapDecords.get(AudioConfig.SDCardRoot+AudioConfig.AUDIO + File.separator + fileName);
		if(speesPlayer!=null){
			speesPlayer.stopDecoder(mSpeexPlayerListener);
		}
	}

	/**
	 * 设置声音的播放模式(扬声器,耳机)
	 * @param context
	 */
	public void setSpeakerphoneOn(Context context) {
		android.media.AudioManager localAudioManager = (android.media.AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		boolean isOpen = localAudioManager.isSpeakerphoneOn();
		// Inverts the current state: if the speaker is off it is turned on; if it is on it is
		// turned off, routed to the earpiece and switched to in-call mode.
		isOpen = isOpen ? false : true;
		if (isOpen) {
			localAudioManager.setSpeakerphoneOn(true); // 使用免提播放
		} else {
			localAudioManager.setSpeakerphoneOn(false); // 正常播放
			localAudioManager.setRouting(android.media.AudioManager.MODE_NORMAL, android.media.AudioManager.ROUTE_EARPIECE,android.media.AudioManager.ROUTE_ALL);
			localAudioManager.setMode(android.media.AudioManager.MODE_IN_CALL);// 设置通讯模式
		}
	}
	
}

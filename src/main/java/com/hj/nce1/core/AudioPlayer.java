/*
 * Wraps a MediaPlayer for one lesson file at a time: load resets the player and sets a new data
 * source, and the first play after a load prepares it, reports the duration as mm:ss to the
 * LessonReaderView callback and starts a one-second timer that drives the progress handler.
 * Completion is forwarded to the callback's performAction, and release stops the timer and frees
 * the player.
 */
package com.hj.nce1.core;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;

import com.hj.nce1.view.LessonReaderView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public final class AudioPlayer implements MediaPlayer.OnCompletionListener {
	/**
	 * One Timer for the object's life; once release cancels it, it cannot schedule tasks again.
	 */
	private Timer timer = new Timer();
	/**
	 * The next play() must prepare the player and start the timer.
	 */
	private boolean needsPrepare = true;
	private TimerTask progressTask = new PlayerProgressTask(this);
	Handler progressHandler = new PlayerProgressHandler(this);
	SeekBar seekBar;
	public MediaPlayer player;
	LessonReaderView callback;

	public AudioPlayer(SeekBar seekBar) {
		this.seekBar = seekBar;
		try {
			this.player = new MediaPlayer();
			this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			this.player.setOnCompletionListener(this);
			this.player.setScreenOnWhilePlaying(true);
		} catch (Exception e) {
			AppLog.error("Error", "init media error");
		}
	}

	/**
	 * Requires load and setCallback to have run first, since preparing reports the duration
	 * through callback.
	 */
	public final void play() {
		String minutes, seconds;
		if (needsPrepare) {
			try {
				player.prepare();// 预加载音频
				int duration = player.getDuration() / 1000;
				// Example: a 185000 ms file gives duration 185, minutes 03 and seconds 05, shown
				// as 03:05.
				if (duration / 60 < 10)
					minutes = "0" + duration / 60;
				else
					minutes = "" + duration / 60;
				if (duration % 60 < 10)
					seconds = "0" + duration % 60;
				else
					seconds = "" + duration % 60;
				this.callback.setStatus(minutes + ":" + seconds);
			} catch (IllegalStateException e) {
				e.printStackTrace();
				// On failure needsPrepare stays true, so the next play tries preparing again, and
				// the player is not started.
				return;
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			// 每秒更新进度条; a task runs once, so a new load gets a new one
			progressTask.cancel();
			timer.schedule(progressTask = new PlayerProgressTask(this), 0, 1000);
			needsPrepare = false;
		}
		player.start();
	}

	public final void setCallback(LessonReaderView readerView) {
		this.callback = readerView;
	}

	public final void load(String filepath) {
		File file = new File(filepath);
		try {
			// The player keeps its own copy of the descriptor, so the stream is closed.
			FileInputStream inStream = new FileInputStream(file);
			player.reset();
			player.setDataSource(inStream.getFD());
			inStream.close();
			needsPrepare = true;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	public final void pause() {
		if (player != null) {
			player.pause();
		}
	}

	/**
	 * After release, player is null, which pause, the progress task and the progress handler check
	 * before use.
	 */
	public final void release() {
		if (player != null) {
			player.stop();
			timer.cancel();
			player.release();
			player = null;
		}
	}

	public final void onCompletion(MediaPlayer mediaPlayer) {
		this.callback.performAction();
	}
}

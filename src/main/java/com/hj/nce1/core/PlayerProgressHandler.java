package com.hj.nce1.core;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the UI thread; it updates the callback with the position and the seek bar.
 */
final class PlayerProgressHandler extends Handler {
	private AudioPlayer player;

	PlayerProgressHandler(AudioPlayer audioPlayer) {
		this.player = audioPlayer;
	}

	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (this.player.player == null)
			return;
		int position = this.player.player.getCurrentPosition();
		int duration = this.player.player.getDuration();
		if (this.player.callback != null) {
			this.player.callback.updateProgress(position);
		}
		if (duration > 0) {
			// Example: pos 30000 of 120000 with max 100 gives 25. position * max is int math and can
			// overflow for long files.
			long pos = position * this.player.seekBar.getMax() / duration;
			this.player.seekBar.setProgress((int) pos);
		}
	}
}

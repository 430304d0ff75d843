/*
 * Timer task that posts an empty message to the AudioPlayer's progress handler only while audio
 * plays and the seek bar is not pressed.
 */
package com.hj.nce1.core;

import android.os.Message;

import java.util.TimerTask;

final class PlayerProgressTask extends TimerTask {
	private AudioPlayer player;

	PlayerProgressTask(AudioPlayer audioPlayer) {
		this.player = audioPlayer;
	}

	public final void run() {
		if ((this.player.player != null) && (this.player.player.isPlaying())
				&& (!this.player.seekBar.isPressed())) {
			Message message = new Message();
			this.player.progressHandler.sendMessage(message);
		}
	}
}

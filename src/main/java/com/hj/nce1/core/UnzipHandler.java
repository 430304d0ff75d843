/*
 * Reacts to unzip messages by code: 0 shows the cancel layout, zeroes the bar and hides the
 * panel's layouts; 1 sets the bar to arg1; 2 hides the cancel layout, saves status, zeroes the bar
 * and clears the selection.
 */
package com.hj.nce1.core;

import android.os.Handler;
import android.os.Message;

import com.hj.nce1.view.LessonPanel;

final class UnzipHandler extends Handler {
	private UnzipTask owner;

	UnzipHandler(UnzipTask unzipTask) {
		this.owner = unzipTask;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			LessonPanel.fadeIn(this.owner.host.getCancelLayout());
			this.owner.progressBar.setProgress(0);
			this.owner.host.hideAllLayouts();
			break;
		case 1:
			this.owner.progressBar.setProgress(msg.arg1);
			break;
		case 2:
			LessonPanel.fadeOut(this.owner.host.getCancelLayout());
			try {
				owner.host.saveStatus();
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.owner.host.getProgressBar().setProgress(0);
			this.owner.host.getCallback().clearSelection();
			break;
		}
	}
}

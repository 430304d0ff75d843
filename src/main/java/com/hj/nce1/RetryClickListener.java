/*
 * Dialog button handler that closes the dialog, then starts a new DownloadTask with the old task's
 * library and URL.
 */
package com.hj.nce1;

import android.content.DialogInterface;

/**
 * 重新下载
 */
final class RetryClickListener implements DialogInterface.OnClickListener {
	private DownloadTask task;

	RetryClickListener(DownloadTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		new DownloadTask(task.library, task.downloadUrl).execute(new Void[] {});
	}
}

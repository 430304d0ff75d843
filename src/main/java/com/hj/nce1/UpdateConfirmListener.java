/*
 * Confirm button of the update dialog: it closes the dialog, shows the progress bar and starts a
 * DownloadTask for the URL the update check found.
 */
package com.hj.nce1;

import android.content.DialogInterface;
import android.view.View;

/**
 * 确认下载
 */
final class UpdateConfirmListener implements DialogInterface.OnClickListener {
	private UpdateCheckTask updateTask;

	UpdateConfirmListener(UpdateCheckTask updateTask) {
		this.updateTask = updateTask;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updateTask.library.getLibrary().findViewById(R.id.progress_bar)
				.setVisibility(View.VISIBLE);
		new DownloadTask(updateTask.library, updateTask.downloadUrl)
				.execute(new Void[] {});
	}
}

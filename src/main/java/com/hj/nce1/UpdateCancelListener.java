/*
 * Cancel button of the update dialog: it only dismisses the dialog, so no download is started.
 */
package com.hj.nce1;

import android.content.DialogInterface;

/**
 * 取消下载
 */
final class UpdateCancelListener implements DialogInterface.OnClickListener {

	private UpdateCheckTask updateTask;

	UpdateCancelListener(UpdateCheckTask updateTask) {
		this.updateTask = updateTask;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

/*
 * Dialog button listener that hides the activity's progress bar, reaching the activity through the
 * download task's library field.
 */
package com.hj.nce1;

import android.content.DialogInterface;
import android.view.View;

final class HideProgressListener implements DialogInterface.OnClickListener {
	private DownloadTask owner;

	HideProgressListener(DownloadTask task) {
		this.owner = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.library.getLibrary().findViewById(R.id.progress_bar)
				.setVisibility(View.INVISIBLE);
	}
}

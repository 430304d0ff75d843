/*
 * Dialog button that opens the share chooser with the share_title text through the task's
 * activity.
 */
package com.hj.nce1;

import android.content.DialogInterface;

final class ShareClickListener implements DialogInterface.OnClickListener {
	private OpenCountTask host;

	ShareClickListener(OpenCountTask host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		host.library.shareText(host.library.getLibrary().getResources()
				.getString(R.string.share_title));
	}
}

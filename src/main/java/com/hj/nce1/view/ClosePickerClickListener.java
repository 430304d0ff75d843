/*
 * Close button of the file picker: it dismisses the picker's dialog, hides the scan status text
 * and sets the lesson panel's state to "unready".
 */
package com.hj.nce1.view;

import android.view.View;

final class ClosePickerClickListener implements View.OnClickListener {
	private FilePickerView owner;
	
	ClosePickerClickListener(FilePickerView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.dialog.dismiss();
		owner.statusText.setVisibility(View.INVISIBLE);
		owner.listener.setState("unready");
	}
}

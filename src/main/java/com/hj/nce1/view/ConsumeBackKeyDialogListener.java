/*
 * Dialog key listener that swallows the back key by returning true, so back does nothing; every
 * other key returns false and is handled normally.
 */
package com.hj.nce1.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ConsumeBackKeyDialogListener implements DialogInterface.OnKeyListener {
	private RegisterView owner;
	
	ConsumeBackKeyDialogListener(RegisterView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}
}

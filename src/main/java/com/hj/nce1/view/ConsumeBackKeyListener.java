/*
 * Returning true for KEYCODE_BACK marks that key as handled, so the dialog ignores it. Other keys
 * return false and pass on to normal handling.
 */
package com.hj.nce1.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class ConsumeBackKeyListener implements DialogInterface.OnKeyListener {
	private RegisterView owner;
	
	ConsumeBackKeyListener(RegisterView owner) {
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

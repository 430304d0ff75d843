/*
 * Key listener for a TextSettingsDialog. On the back key it saves the settings, cancels the
 * dialog, and resets each of the three font, alignment and play-mode buttons to the round_off
 * background.
 */
package com.hj.nce1.view;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.hj.nce1.R;

final class BackKeyListener implements DialogInterface.OnKeyListener {
	private TextSettingsDialog owner;
	
	BackKeyListener(TextSettingsDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			owner.saveSettings();
			owner.dialog.cancel();
			for (int index = 0; index < 3; index++) {
				owner.fontButtons[index].setBackgroundResource(R.drawable.round_off);
				owner.alignButtons[index].setBackgroundResource(R.drawable.round_off);
				owner.playModeButtons[index].setBackgroundResource(R.drawable.round_off);
			}
		}
		// Returns false even after handling back, so the event is not marked as consumed.
		return false;
	}
}

package com.hj.nce1.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard for the clicked view's window, then resets the panel.
 */
final class HideKeyboardClickListener implements View.OnClickListener {
	private AccountPanel owner;
	
	HideKeyboardClickListener(AccountPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		owner.reset();  
	}
}

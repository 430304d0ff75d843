package com.hj.nce1.view;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard for the clicked view's window, then submits the registration form.
 */
final class HideKeyboardClickListener implements View.OnClickListener {
	private RegisterView owner;
	
	HideKeyboardClickListener(RegisterView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		owner.submitRegistration();  
	}
}

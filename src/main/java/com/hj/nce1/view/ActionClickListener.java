/*
 * Click handler owned by a RegisterView; it ignores which view was clicked, and each click starts
 * a new SMS code submission on that owner.
 */
package com.hj.nce1.view;

import android.view.View;

/**
 * Forwards a click to RegisterView.submitSmsCode().
 */
final class ActionClickListener implements View.OnClickListener {
	private RegisterView owner;
	
	ActionClickListener(RegisterView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.submitSmsCode();
	}
}

package com.hj.nce1.view;

import android.view.View;

/**
 * Forwards a click to AccountPanel.submit().
 */
final class ActionClickListener implements View.OnClickListener {
	private AccountPanel owner;
	
	ActionClickListener(AccountPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.submit();
	}
}

package com.hj.nce1.view;

import android.view.View;

/** 捕捉登陆事件 */
final class LoginClickListener2 implements View.OnClickListener {
	/**
	 * Logs in with the text from the input field after registration.
	 */
	private AccountPanel owner;
	
	LoginClickListener2(AccountPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.activity.loginAfterRegister(owner.inputField.getText().toString());
	}
}

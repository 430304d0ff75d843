/*
 * On click, passes the current text of the register view's username field to
 * library.loginAfterRegister.
 */
package com.hj.nce1.view;

import android.view.View;

/** 捕捉登陆事件 */
final class LoginAfterRegisterClickListener implements View.OnClickListener {
	private RegisterView owner;
	
	LoginAfterRegisterClickListener(RegisterView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.library.loginAfterRegister(owner.usernameField.getText().toString());
	}
}

/*
 * On click, asks the register view's logic provider to show a verification code again.
 */
package com.hj.nce1.view;

import android.view.View;

/** 重新获取验证码事件侦听器 */
final class ResendCodeClickListener implements View.OnClickListener {
	private RegisterView owner;
	
	ResendCodeClickListener(RegisterView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.logicProvider.showVerificationCode();
	}
}

/*
 * Does the same as the switch-code listener except that the icon becomes input_code and the mobile
 * row is made visible; the flipper still goes to child 1 and a code is requested.
 */
package com.hj.nce1.view;

import android.view.View;

import com.hj.nce1.R;

/** 验证码输入图标事件侦听器 */
final class VerifyCodeClickListener implements View.OnClickListener {
	private RegisterView owner;
	
	VerifyCodeClickListener(RegisterView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.captchaImage.setBackgroundResource(R.drawable.input_code);
		// 验证码显示和交换图标
		owner.mobileLayout.setVisibility(View.VISIBLE);
		owner.flipper.setDisplayedChild(1);
		// 获取验证码
		owner.logicProvider.showVerificationCode();
	}
}

/*
 * Puts the register form into captcha mode: the captcha icon shows switch_code, the mobile row is
 * removed, the flipper shows child 1 and a verification code is requested.
 */
package com.hj.nce1.view;

import android.view.View;

import com.hj.nce1.R;

/** 验证码交换图标事件侦听器 */
final class SwitchCodeClickListener implements View.OnClickListener {
	private RegisterView owner;
	
	SwitchCodeClickListener(RegisterView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.captchaImage.setBackgroundResource(R.drawable.switch_code);
		// 验证码显示和交换图标
		owner.mobileLayout.setVisibility(View.GONE);
		owner.flipper.setDisplayedChild(1);
		// 获取验证码
		owner.logicProvider.showVerificationCode();
	}
}

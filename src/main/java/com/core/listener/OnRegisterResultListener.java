/*
 * Callbacks for the three registration steps: fetching the verification-code image, submitting the
 * registration, and checking verification. Each step reports when it begins, succeeds with its
 * result, or fails with a message.
 */
package com.core.listener;

import android.graphics.Bitmap;

public interface OnRegisterResultListener {
	public void getVericationCodeBegin();
	public void getVericationCodeSuccess(final Bitmap bitmap);
	public void getVericationCodeFail(final String error);
	public void registerBegin();
	public void registerSuccess(final String userName);
	public void registerFail(final String error);
	public void verificationBegin();
	public void verificationFail(final String value);
	public void verificationSuccess(final String value);
}

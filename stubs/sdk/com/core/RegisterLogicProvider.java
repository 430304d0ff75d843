package com.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.core.listener.OnRegisterResultListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the vendor's account-registration service, which can't be had here. It keeps the
 * accounts in memory: register gives a numeric register id and refuses a user name already
 * registered; the SMS code check accepts a known register id. Results arrive later on the main
 * thread, as the service's answers do.
 */
public final class RegisterLogicProvider {
	private static RegisterLogicProvider instance;
	private OnRegisterResultListener listener;
	private final Map<Integer, String> registered = new HashMap<Integer, String>();
	private final Random random = new Random();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String action = "";
	private String userName = "";

	public static synchronized RegisterLogicProvider getInstance() {
		if (instance == null)
			instance = new RegisterLogicProvider();
		return instance;
	}

	public void setOnRegisterResultListener(OnRegisterResultListener listener) {
		this.listener = listener;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getAction() {
		return action;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setEmail(String email) {
	}

	public void setMethod(String method) {
	}

	public void setMobile(String mobile) {
	}

	public void setSource(String source) {
	}

	public void setTimeOut(int seconds) {
	}

	public void setUserPwd(String password) {
	}

	public void setVerificationCode(String code) {
	}

	/** Draws a new four-digit captcha. */
	public void showVerificationCode() {
		listener.getVericationCodeBegin();
		Bitmap bitmap = Bitmap.createBitmap(96, 36, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setTextSize(28);
		paint.setColor(Color.BLACK);
		canvas.drawText(String.valueOf(1000 + random.nextInt(9000)), 8, 28, paint);
		final OnRegisterResultListener target = listener;
		handler.post(() -> target.getVericationCodeSuccess(bitmap));
	}

	public void register() {
		final OnRegisterResultListener target = listener;
		target.registerBegin();
		if (registered.containsValue(userName)) {
			handler.post(() -> target.registerFail("用户名已被注册"));
			return;
		}
		final int registerId = registered.size() + 1;
		registered.put(registerId, userName);
		handler.post(() -> target.registerSuccess(String.valueOf(registerId)));
	}

	public void verificationMobileCode(int registerId, int code) {
		final OnRegisterResultListener target = listener;
		target.verificationBegin();
		final String name = registered.get(registerId);
		handler.post(() -> {
			if (name != null)
				target.verificationSuccess(name);
			else
				target.verificationFail("验证失败");
		});
	}
}

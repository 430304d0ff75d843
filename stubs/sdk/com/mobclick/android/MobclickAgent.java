package com.mobclick.android;

import android.content.Context;

/**
 * Stand-in for the vendor's analytics SDK, which can't be had here: it records nothing.
 */
public final class MobclickAgent {

	public static void onError(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}

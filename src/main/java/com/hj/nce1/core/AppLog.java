/*
 * Static wrappers over android.util.Log: d and debug write debug lines, e and error write error
 * lines, and log writes info lines.
 */
package com.hj.nce1.core;

import android.util.Log;

/**
 * 日志输出
 */
public final class AppLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}
}

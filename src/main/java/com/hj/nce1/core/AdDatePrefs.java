package com.hj.nce1.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdDatePrefs {
	private static SharedPreferences prefs;

	public static String getAdDate(Context context) {
		ensurePrefs(context);
		SharedPreferences sharedPreferences = prefs;
		String str1 = "ad_date";
		String str2 = "20000101";
		return sharedPreferences.getString(str1, str2);
	}

	public static void setAdDate(String date, Context context) {

		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		String str = "ad_date";
		editor.putString(str, date);
		editor.commit();

	}

	/**
	 * Caches the first context's preferences; later contexts are ignored.
	 */
	private static void ensurePrefs(Context context) {
		if (prefs == null) {
			String str = "key";
			prefs = context.getSharedPreferences(str, Context.MODE_PRIVATE);
		}
	}

}

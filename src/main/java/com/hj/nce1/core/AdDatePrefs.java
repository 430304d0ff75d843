/*
 * Stores one date string under ad_date in a private SharedPreferences file, opened on first use
 * and cached in a static field.
 */
package com.hj.nce1.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdDatePrefs {
	private static SharedPreferences prefs;

	public static String getAdDate(Context context) {
		ensurePrefs(context);
		return prefs.getString("ad_date", "20000101");
	}

	public static void setAdDate(String date, Context context) {

		ensurePrefs(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("ad_date", date);
		editor.commit();

	}

	private static void ensurePrefs(Context context) {
		if (prefs == null) {
			// Only the first caller's context opens the file; later contexts are ignored.
			prefs = context.getSharedPreferences("key", Context.MODE_PRIVATE);
		}
	}

}

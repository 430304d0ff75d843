/*
 * Saves registration data off the main thread: it stores the new user name, clears the user id and
 * password, and turns remember off. It commits before sending statistics so the report reads the
 * new name; putting null removes a key.
 */
package com.hj.nce1;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

final class SaveUserThread extends Thread {
	private Library library;
	private String userName;

	SaveUserThread(Library library, final String userName) {
		this.library = library;
		this.userName = userName;
	}

	@Override
	public final void run() {
		final Context context = library.context;
		final SharedPreferences preferences = context.getSharedPreferences(
				"DownloadSettings", Context.MODE_PRIVATE);
		final Editor editor = preferences.edit();
		editor.putString("user_name", userName);
		editor.putString("user_id", null);
		editor.putBoolean("remember", false);
		editor.putString("password", null);
		editor.commit();
		library.statistics();
	}
}

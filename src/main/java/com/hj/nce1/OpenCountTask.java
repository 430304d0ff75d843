/*
 * Counts app launches in the DownloadSettings preferences and offers a share dialog on every
 * twentieth launch. doInBackground first calls library.statistics, then raises the stored count.
 * On reaching 20 it returns 1 without saving, and onPostExecute shows the dialog and resets the
 * count to 0.
 */
package com.hj.nce1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

public final class OpenCountTask extends AsyncTask {

	final Library library;

	public OpenCountTask(Library library) {
		this.library = library;
	}

	protected final Object doInBackground(Object[] args) {

		library.statistics();

		int count = 0;
		SharedPreferences settings = library.getLibrary().getSharedPreferences(
				"DownloadSettings", Context.MODE_PRIVATE);
		Integer openTimes = settings.getInt("openTimes", 0);

		openTimes++;

		// A stored 19 becomes 20 here, so 19 stays on disk until the reset runs after the dialog
		// is shown.
		if (openTimes == 20)
			count = 1;
		else {
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("openTimes", openTimes);
			editor.commit();
		}

		return count;
	}

	protected final void onPostExecute(Object obj) {

		Integer count = (Integer) obj;

		if (count == 1) {
			SharedPreferences settings = library.getLibrary()
					.getSharedPreferences("DownloadSettings", Context.MODE_PRIVATE);

			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(library
					.getLibrary());
			dialogBuilder.setMessage(R.string.toast_share_info).setPositiveButton(R.string.user_info, new ShareClickListener(this)).setNegativeButton(R.string.cancel, null);

			dialogBuilder.show();

			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("openTimes", 0);
			editor.commit();
		}

		super.onPostExecute(obj);
	}
}

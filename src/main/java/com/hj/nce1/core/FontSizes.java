package com.hj.nce1.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.IOException;
import java.io.InputStream;

/**
 * Text sizes that follow the screen width, the network and storage checks, and the reader font
 * check.
 */
public final class FontSizes {

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/**
	 * The statistics' net type: 0 none, 1 wifi, 2 mobile.
	 */
	public static int getNetworkType(Context context) {
		if (!isNetworkAvailable(context))
			return 0;
		// Every connected network that is not wifi counts as mobile (2), ethernet included.
		return activeNetwork(context).getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
	}

	private static NetworkInfo activeNetwork(Context context) {
		return ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
	}

	/** Reader text size; grows with the screen width like the line spacing of the settings. */
	public static int getDefaultSize() {
		int width = AppState.screenWidth;
		// Example: a 480-wide screen gives 16, so exercises get 15, the lesson list 16 and tabs
		// 14; widths over 800 give 20.
		if (width <= 240)
			return 14;
		if (width <= 320)
			return 15;
		if (width <= 480)
			return 16;
		if (width <= 800)
			return 18;
		return 20;
	}

	/** Exercise text size. */
	public static int getBaseSize() {
		return getDefaultSize() - 1;
	}

	/** Lesson list text size. */
	public static float getBaseTextSize() {
		return getDefaultSize();
	}

	/** Reader tab text size. */
	public static float tabTextSize() {
		return getDefaultSize() - 2;
	}

	/**
	 * End of the entry that follows a [..] note: the next line break, -1 if none.
	 */
	public static int findEntryEnd(String text, int from) {
		// The search starts at from itself, so a line break at from returns from.
		return text.indexOf('\n', from);
	}

	/** True when the reader font can be opened. */
	public static boolean isLoaded(Context context) {
		try {
			// The font is only opened and closed here, never read.
			InputStream stream = context.getAssets().open("font/micross.ttf");
			stream.close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
}

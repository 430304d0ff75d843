/*
 * Loads images from URLs using a cache of soft references. load returns a cached drawable at once;
 * otherwise it starts a background thread and returns null, and the result arrives later through
 * the callback.
 */
package com.hj.nce1.download;

import android.graphics.drawable.Drawable;

import com.hj.nce1.core.AppLog;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImageLoader {
	Map cache = Collections.synchronizedMap(new HashMap());

	public static Drawable loadFromUrl(String url) {
		InputStream stream = null;
		try {
			stream = (InputStream) new URL(url).getContent();
		} catch (Exception e) {
			// A failed fetch is only logged, and the stream stays null.
			AppLog.e("There", e.toString());
		}
		return Drawable.createFromStream(stream, "src");
	}

	public final Drawable load(String url,
			ImageCallback callback) {
		if (this.cache.containsKey(url)) {
			Drawable drawable = (Drawable) ((SoftReference) this.cache
					.get(url)).get();
			// The soft reference may have been cleared, in which case the image is fetched again.
			if (drawable != null) {
				return drawable;
			}
		}

		// The handler is created on the calling thread, so that thread needs a looper.
		ImageHandler imageHandler = new ImageHandler(this, callback,
				url);
		new ImageLoadThread(this, url, imageHandler).start();
		return null;
	}
}

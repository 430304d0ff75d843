/*
 * Fetches one image off the calling thread and stores a soft reference to it in the loader's
 * cache, even when loading produced null. It then posts the drawable to the handler for delivery.
 */
package com.hj.nce1.download;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

final class ImageLoadThread extends Thread {
	private ImageLoader loader;
	private String url;
	private Handler handler;

	ImageLoadThread(ImageLoader loader, String url,
			Handler handler) {
		this.loader = loader;
		this.url = url;
		this.handler = handler;
	}

	@Override
	public final void run() {
		Drawable drawable = ImageLoader.loadFromUrl(this.url);
		this.loader.cache.put(this.url, new SoftReference(drawable));
		Message message = this.handler.obtainMessage(0, drawable);
		this.handler.sendMessage(message);
	}
}

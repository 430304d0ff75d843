/*
 * Delivers a loaded drawable on the thread whose looper the handler belongs to, passing it with
 * the requested URL to the caller's callback.
 */
package com.hj.nce1.download;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class ImageHandler extends Handler {
	private ImageLoader loader;
	private ImageCallback callback;
	private String url;

	ImageHandler(ImageLoader loader,
			ImageCallback callback, String url) {
		this.loader = loader;
		this.callback = callback;
		this.url = url;
	}

	@Override
	public final void handleMessage(Message message) {
		this.callback.onImageLoaded((Drawable) message.obj, this.url);
	}
}

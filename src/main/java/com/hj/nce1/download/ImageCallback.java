/*
 * Receives a drawable loaded in the background, together with the URL it came from.
 */
package com.hj.nce1.download;

import android.graphics.drawable.Drawable;

public abstract interface ImageCallback
{
  public abstract void onImageLoaded(Drawable drawable, String url);
}

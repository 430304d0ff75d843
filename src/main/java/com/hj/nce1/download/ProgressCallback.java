/*
 * Receives the cumulative number of bytes downloaded so far.
 */
package com.hj.nce1.download;

public abstract interface ProgressCallback
{
  public abstract void onProgress(int size);
}

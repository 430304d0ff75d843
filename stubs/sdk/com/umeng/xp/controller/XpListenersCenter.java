package com.umeng.xp.controller;

/**
 * Stand-in for the ad SDK's listener holder (the real ad SDK can't be had here).
 */
public final class XpListenersCenter {

	public interface InitializeListener {
		void onReceived(int count);

		void onStartRequestData(int count);
	}
}

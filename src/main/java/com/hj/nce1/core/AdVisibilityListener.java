package com.hj.nce1.core;

import android.view.View;
import android.view.ViewGroup;

import com.umeng.xp.controller.XpListenersCenter;

final class AdVisibilityListener implements XpListenersCenter.InitializeListener {
	private AdBanner banner;
	private ViewGroup container;

	AdVisibilityListener(AdBanner banner, ViewGroup container) {
		this.banner = banner;
		this.container = container;
	}

	/**
	 * Shows the ad container only when ads arrived and none has been shown today.
	 */
	public final void onReceived(int count) {
		if (count > 0) {
			if (!this.banner.isAdShownToday())
				this.container.setVisibility(View.VISIBLE);
		} else {
			this.container.setVisibility(View.GONE);
		}
	}

	public final void onStartRequestData(int count) {
	}
}

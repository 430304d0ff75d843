package com.umeng.xp.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.xp.controller.ExchangeDataService;

/**
 * Stand-in for the ad SDK's banner: puts one plain placeholder banner into the given layout, then
 * reports it to the service's listener.
 */
public final class ExchangeViewManager {
	private Context context;
	private ExchangeDataService service;

	public ExchangeViewManager(Context context, ExchangeDataService service) {
		this.context = context;
		this.service = service;
	}

	public void addView(final ViewGroup layout, int type, String[] keywords) {
		TextView banner = new TextView(context);
		banner.setText("广告");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(Color.rgb(0x55, 0x8B, 0x2F));
		layout.addView(banner, 0, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// posted: the caller sets the listener after addView
		layout.post(new Runnable() {
			public void run() {
				if (service.initializeListener != null)
					service.initializeListener.onReceived(1);
			}
		});
	}
}

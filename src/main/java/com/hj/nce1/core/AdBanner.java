/*
 * Sizes two layouts into a bottom-centred banner slot, attaches an exchange-ad view to the first
 * and registers an AdVisibilityListener that later shows or hides that layout. isAdShownToday lets
 * the listener skip showing when the stored ad date equals today's date.
 */
package com.hj.nce1.core;

import android.content.Context;
import android.widget.RelativeLayout;

import com.umeng.xp.common.ExchangeConstants;
import com.umeng.xp.controller.ExchangeDataService;
import com.umeng.xp.view.ExchangeViewManager;

import java.util.Date;

public final class AdBanner {
	private Context context;

	public AdBanner(RelativeLayout layout, RelativeLayout alt, Context context) {
		this.context = context;
		// AppState.textScale must be set before construction; e.g. textScale 1.5 gives width 462
		// and height (int)(0.31875 * 462) = 147.
		int width = (int) (308.0F * AppState.textScale);//宽
		int height = (int) (0.31875F * width);//高度
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//放在底部
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);//水平居中
		layoutParams.setMargins(0, 0, 0, 0);//左，上，右，下
		layout.setLayoutParams(layoutParams);
		// Both layouts share one LayoutParams object, so they get the same size and position.
		alt.setLayoutParams(layoutParams);
		ExchangeDataService service = new ExchangeDataService();
		service.autofill = 0;//广告数据是否自动刷新
		ExchangeConstants.TIPS_DOWNLOAD = true;//是否有下载送积分广告
		ExchangeViewManager manager = new ExchangeViewManager(context, service);
		manager.addView(layout, 6, new String[0]);//添加广告视图到指定的布局
		// The listener receives only layout, so its data callback toggles that layout and not alt.
		service.initializeListener = new AdVisibilityListener(this, layout);
	}

	public final boolean isAdShownToday() {
		String today = DateUtils.formatDate(new Date(), "yyyyMMdd");
		// Dates are compared as yyyyMMdd strings; with no stored date, the prefs default is
		// returned, which does not match today.
		if (AdDatePrefs.getAdDate(this.context).equals(today)) {
			return true;
		}
		return false;
	}
}

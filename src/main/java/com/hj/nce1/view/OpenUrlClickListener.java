package com.hj.nce1.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlClickListener implements View.OnClickListener {
	private AccountPanel owner;
	
	OpenUrlClickListener(AccountPanel owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// 浏览器打开消息url
		if (!"".equals(owner.url)) {
			Uri uri = Uri.parse(owner.url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			owner.activity.startActivity(intent);
		}
	}
}

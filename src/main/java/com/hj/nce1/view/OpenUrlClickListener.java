/*
 * Opens the RegisterView's mailUrl through its library with an ACTION_VIEW intent; an empty URL
 * leaves the click doing nothing.
 */
package com.hj.nce1.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlClickListener implements View.OnClickListener {
	private RegisterView owner;
	
	OpenUrlClickListener(RegisterView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// 浏览器打开消息url
		if (!"".equals(owner.mailUrl)) {
			Uri uri = Uri.parse(owner.mailUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			owner.library.startActivity(intent);
		}
	}
}

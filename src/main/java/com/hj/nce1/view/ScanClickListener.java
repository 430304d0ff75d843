/*
 * Makes the status text visible and creates a FileScanner, whose constructor starts its thread;
 * each click therefore starts another scan.
 */
package com.hj.nce1.view;

import android.view.View;

final class ScanClickListener implements View.OnClickListener {
	private FilePickerView owner;
	
	ScanClickListener(FilePickerView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// 请等待..., 文件扫描
		owner.statusText.setVisibility(View.VISIBLE);
		owner.scanner = new FileScanner(owner);
	}
}

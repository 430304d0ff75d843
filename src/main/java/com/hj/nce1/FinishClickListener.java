/*
 * Dialog button handler that finishes the Library activity when clicked, whichever button it is
 * attached to.
 */
package com.hj.nce1;

import android.content.DialogInterface;

/**
 * 退出选项
 */
final class FinishClickListener implements DialogInterface.OnClickListener {

	private Library library;

	FinishClickListener(Library lib) {
		library = lib;
	}

	public final void onClick(DialogInterface dialog, int which) {
		library.finish();
	}

}

/*
 * Any touch on the view it is attached to restores the saved main view and clears the about flag,
 * leaving the touch unconsumed.
 */
package com.hj.nce1;

import android.view.MotionEvent;
import android.view.View;

final class ContentTouchListener implements View.OnTouchListener {

	private Library library;

	ContentTouchListener(Library lib) {
		library = lib;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		library.setContentView(library.lastView);
		library.aboutShowing = false;
		return false;
	}
}

/*
 * Handles a click by sliding the library's view flipper back to its previous child with slide-down
 * and slide-left animations, then removing the flipper's child at index 1.
 */
package com.hj.nce1.view;

import android.view.View;

import com.hj.nce1.core.Animations;

/**
 * Listen flipping back to the previous view.
 */
final class FlipBackClickListener implements View.OnClickListener {
	private ReaderFrame parent;
	FlipBackClickListener(ReaderFrame frame) {
		this.parent = frame;
	}
	@Override
	public final void onClick(View v) {
		parent.library.viewFlipper.setInAnimation(Animations.slideDown);
		parent.library.viewFlipper.setOutAnimation(Animations.slideLeft);
		parent.library.viewFlipper.showPrevious();
		parent.library.viewFlipper.removeViewAt(1);
	}
}

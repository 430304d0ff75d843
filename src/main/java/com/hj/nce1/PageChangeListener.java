/*
 * Updates the book number image and the tab highlights when the page at an index from 0 to 3 is
 * selected.
 */
package com.hj.nce1;

import com.hj.nce1.core.Animations;
import com.hj.nce1.core.DigitBitmaps;
import com.hj.nce1.view.PageSelectListener;

/**
 * 切换画面的时候调用
 */
final class PageChangeListener implements PageSelectListener {

	private Library library;

	PageChangeListener(Library library) {
		this.library = library;
	}

	@Override
	public final void onIndexSelected(int index) {

		library.bookNumberView.startAnimation(Animations.quickFadeOut);
		library.bookNumberView.setImageBitmap(DigitBitmaps.bookNumbers[index]);
		library.bookNumberView.startAnimation(Animations.quickFadeIn);

		// All four tabs are reset first, so only the selected one ends up highlighted.
		for (int i = 0; i < 4; i++) {
			library.tabIcons[i].setBackgroundResource(R.drawable.tab_deselect);
		}
		library.tabIcons[index].setBackgroundResource(R.drawable.tab_select);
	}
}

package com.hj.nce1.view;

import android.view.View;

/**
 * Toggles the reader settings on click, initializing them first if needed.
 */
final class ToggleClickListener implements View.OnClickListener {
	private LessonReaderView owner;
	ToggleClickListener(LessonReaderView lessonReader) {
		this.owner = lessonReader;
	}
	@Override
	public final void onClick(View v) {
		// Settings are built lazily on the first click and then toggled on every click, including
		// that first one.
		if (!this.owner.settings.isDialogCreated())
			this.owner.settings.createDialog(this.owner.library);
		this.owner.settings.showDialog();
	}
}

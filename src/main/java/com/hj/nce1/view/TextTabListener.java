package com.hj.nce1.view;

import android.view.View;

final class TextTabListener
    implements View.OnClickListener {

	private LessonReaderView owner;

	TextTabListener(LessonReaderView host) {
        owner = host;
    }

    @Override
    public final void onClick(View view) {
    	// The value is also this tab's index in tabViews, used for the highlight after the
    	// slide.
    	owner.switchTab(1);
    }
}

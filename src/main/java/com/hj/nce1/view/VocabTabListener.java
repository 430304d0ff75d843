package com.hj.nce1.view;

import android.view.View;

final class VocabTabListener
    implements View.OnClickListener {

	private LessonReaderView owner;

	VocabTabListener(LessonReaderView host) {
        owner = host;
    }

    @Override
    public final void onClick(View view) {
    	// The value is also the index into tabViews used to highlight this tab after the
    	// slide.
    	owner.switchTab(2);
    }
}

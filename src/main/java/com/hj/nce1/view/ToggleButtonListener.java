/*
 * Click handler that calls exitReader on the owning LessonReaderView for any click.
 */
package com.hj.nce1.view;

import android.view.View;

final class ToggleButtonListener
    implements View.OnClickListener {

    private LessonReaderView owner;

    ToggleButtonListener(LessonReaderView host) {
        owner = host;
    }

    @Override
    public final void onClick(View view) {
    	owner.exitReader();
    }
}

/*
 * Dialog button handler that holds a LessonPanel reference and performs no action of its own when
 * clicked.
 */
package com.hj.nce1.view;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private LessonPanel owner;

    CancelClickListener(LessonPanel lessonPanel) {
        owner = lessonPanel;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}

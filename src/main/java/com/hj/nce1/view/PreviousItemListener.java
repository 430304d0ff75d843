/*
 * Moves the reader's question pager back one screen, keeping questionIndex and the pageFlipper
 * position equal.
 */
package com.hj.nce1.view;

import android.view.View;

final class PreviousItemListener implements View.OnClickListener {
    private LessonReaderView reader;

    PreviousItemListener(LessonReaderView lessonReaderView) {
        reader = lessonReaderView;
    }

    /**
     * Steps back one question. Nothing happens at index 0.
     */
    public final void onClick(View view) {
        if (reader.questionIndex > 0) {
            reader.questionIndex--;
            reader.pageFlipper.snapToScreen(reader.questionIndex);
        }
    }
}

package com.hj.nce1.view;

import android.view.View;

final class PreviousItemListener implements View.OnClickListener {
    private LessonReaderView reader;

    PreviousItemListener(LessonReaderView lessonReaderView) {
        reader = lessonReaderView;
    }

    /**
     * Steps back one lesson. Nothing happens at index 0.
     */
    public final void onClick(View view) {
        if (reader.lessonIndex > 0) {
            LessonReaderView lessonReaderView = reader;
            lessonReaderView.lessonIndex--;
            reader.pageFlipper.snapToScreen(reader.lessonIndex);
        }
    }
}

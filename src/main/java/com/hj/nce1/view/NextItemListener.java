package com.hj.nce1.view;

import android.view.View;

final class NextItemListener implements View.OnClickListener {
    private LessonReaderView reader;

    NextItemListener(LessonReaderView lessonReaderView) {
        reader = lessonReaderView;
    }

    /**
     * Steps forward one lesson. Nothing happens at the last lesson in the list.
     */
    public final void onClick(View view) {
        if (reader.lessonIndex < reader.lessons.size() - 1) {
            LessonReaderView lessonReaderView = reader;
            lessonReaderView.lessonIndex++;
            reader.pageFlipper.snapToScreen(reader.lessonIndex);
        }
    }
}

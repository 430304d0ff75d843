package com.hj.nce1.view;

import android.view.View;

final class NextItemListener implements View.OnClickListener {
    private LessonReaderView reader;

    NextItemListener(LessonReaderView lessonReaderView) {
        reader = lessonReaderView;
    }

    /**
     * Steps forward one question. Nothing happens at the last question in the list.
     */
    public final void onClick(View view) {
        if (reader.questionIndex < reader.questions.size() - 1) {
            reader.questionIndex++;
            reader.pageFlipper.snapToScreen(reader.questionIndex);
        }
    }
}

/*
 * Moves the shared lesson offset back by one, wrapping to the last offset, and then resets the
 * reader's playback.
 */
package com.hj.nce1.view;

import android.view.View;

import com.hj.nce1.core.AppState;
import com.hj.nce1.lesson.Level;

final class PreviousPageListener implements View.OnClickListener {
    private LessonReaderView reader;

    PreviousPageListener(LessonReaderView lessonReaderView) {
        reader = lessonReaderView;
    }

    public final void onClick(View view) {
        AppState.offset--;
        if (AppState.bookType == Level.NCE1) {
            // NCE1 books wrap from 0 to the last of their 12 offsets, 11.
            if (AppState.offset < 0) {
                AppState.offset = 11;
            }
        } else if (AppState.offset < 0) {
            // The last offset is endNo minus startNo; for example, startNo 5 and endNo 8 wrap to
            // 3, which is lesson 8.
            AppState.offset = AppState.endNo - AppState.startNo;
        }
        reader.resetPlayback();
    }
}

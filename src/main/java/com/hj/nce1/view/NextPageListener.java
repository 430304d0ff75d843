/*
 * Moves the shared lesson offset forward by one, wrapping at the end, and then resets the reader's
 * playback.
 */
package com.hj.nce1.view;

import android.view.View;

import com.hj.nce1.core.AppState;
import com.hj.nce1.lesson.Level;

final class NextPageListener implements View.OnClickListener {
    private LessonReaderView reader;

    NextPageListener(LessonReaderView lessonReaderView) {
        reader = lessonReaderView;
    }

    public final void onClick(View view) {
        AppState.offset++;
        if (AppState.bookType == Level.NCE1) {
            // NCE1 books cycle through offsets 0 to 11, so 11 plus one becomes 0.
            if (AppState.offset > 11) {
                AppState.offset = 0;
            }
        } else if (AppState.offset + AppState.startNo > AppState.endNo) {
            AppState.offset = 0;
        }
        reader.resetPlayback();
    }
}

/*
 * Click handler that sets the reader's current sentence index back to 0 and starts no playback
 * itself.
 */
package com.hj.nce1.view;

import android.view.View;

final class ResetPositionListener implements View.OnClickListener {
    private LessonReaderView reader;

    ResetPositionListener(LessonReaderView lessonReaderView) {
        reader = lessonReaderView;
    }

    public final void onClick(View view) {
        reader.currentSentence = 0;
    }
}

/*
 * Restarts lesson audio from the beginning. It hides the center, previous and next buttons, seeks
 * to 0 and plays. It then marks the reader as playing with the pause images. Without an audio
 * player, only the buttons and the progress row change.
 */
package com.hj.nce1.view;

import android.view.View;

import com.hj.nce1.R;
import com.hj.nce1.core.StateDrawables;

final class ReplayClickListener implements View.OnClickListener {
    private LessonReaderView reader;

    ReplayClickListener(LessonReaderView lessonReaderView) {
        reader = lessonReaderView;
    }

    public final void onClick(View view) {
        LessonReaderView.hideView(reader.centerButton);
        LessonReaderView.hideView(reader.previousButton);
        LessonReaderView.hideView(reader.nextButton);
        if (reader.audioPlayer != null) {
            reader.audioPlayer.player.seekTo(0);
            reader.audioPlayer.play();
            reader.isPlaying = true;
            reader.playButton.setBackgroundDrawable(StateDrawables.createButtonBackground(reader.library, R.drawable.pause, R.drawable.pause_hover_bg));
        }
        // The progress row becomes visible even when there is no audio player.
        reader.progressRow.setVisibility(View.VISIBLE);
    }
}

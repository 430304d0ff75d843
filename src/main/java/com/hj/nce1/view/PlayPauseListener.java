/*
 * Toggles lesson audio from the reader's play button. While audio plays, a click pauses it and
 * switches the button to the play images. Otherwise the click starts playback and shows the pause
 * images, or shows a toast when there is no audio player. The reader's isPlaying flag changes
 * together with each switch.
 */
package com.hj.nce1.view;

import android.view.View;
import android.widget.Toast;

import com.hj.nce1.R;
import com.hj.nce1.core.StateDrawables;

final class PlayPauseListener implements View.OnClickListener {
    private LessonReaderView reader;

    PlayPauseListener(LessonReaderView lessonReaderView) {
        reader = lessonReaderView;
    }

    public final void onClick(View view) {
        if (reader.isPlaying) {
            view.setBackgroundDrawable(StateDrawables.createButtonBackground(reader.library, R.drawable.play, R.drawable.play_hover_bg));
            reader.audioPlayer.pause();
            reader.isPlaying = false;
            return;
        }
        // This point is reached only when audio is not playing; a missing player leaves the button
        // and the flag unchanged.
        if (reader.audioPlayer == null) {
            Toast.makeText(reader.library, R.string.file_not_exist_error, Toast.LENGTH_SHORT).show();
            return;
        }
        view.setBackgroundDrawable(StateDrawables.createButtonBackground(reader.library, R.drawable.pause, R.drawable.pause_hover_bg));
        reader.audioPlayer.play();
        reader.isPlaying = true;
    }
}

/*
 * Turns seek bar moves into audio positions. Each progress change converts the bar value into a
 * time within the player's duration. The player seeks only when the touch ends, so dragging does
 * not seek at every step.
 */
package com.hj.nce1.view;

import android.widget.SeekBar;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private int progress;
    private LessonReaderView reader;

    SeekBarListener(LessonReaderView lessonReaderView) {
        reader = lessonReaderView;
    }

    public final void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
        if (reader.audioPlayer != null && reader.audioPlayer.player != null) {
            // The bar value is scaled to the duration; for example, duration 120000, position 50
            // and max 100 give 60000.
            progress = (reader.audioPlayer.player.getDuration() * position) / seekBar.getMax();
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * This uses the last value stored by onProgressChanged, which stays 0 if no change has been
     * stored.
     */
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (reader.audioPlayer != null && reader.audioPlayer.player != null)
            reader.audioPlayer.player.seekTo(progress);
    }
}

/*
 * Row tap handler for the chapter list that moves audio playback to the sentence in the tapped
 * row.
 */
package com.hj.nce1.view;

import android.view.View;

import com.hj.nce1.lesson.Subtitle;

/**
 * Seeks playback to the sentence whose row was tapped.
 */
final class ChapterItemClickListener
    implements View.OnClickListener {

    private ChapterListAdapter owner;

    ChapterItemClickListener(ChapterListAdapter host) {
        owner = host;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer index into textbook.lines, and taps while nothing is playing
        // change nothing.
        int index = ((Integer)view.getTag()).intValue();
        if(owner.host.isPlaying) {
        	owner.host.currentSentence = index;
        	owner.host.audioPlayer.player.seekTo(((Subtitle)owner.host.textbook.lines.get(index)).getTime());
        }
    }
}

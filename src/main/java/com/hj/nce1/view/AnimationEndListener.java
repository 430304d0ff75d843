/*
 * Ends the reader's transitions. When the owner's fadeOut animation finishes, it shows a loading
 * dialog, releases the audio player and starts a LoadPageTask. When slideAnimation finishes, it
 * recolors the tab labels. Animations are matched by identity, so any other animation is ignored.
 */
package com.hj.nce1.view;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.animation.Animation;
import android.widget.TextView;

import com.hj.nce1.R;

import java.util.Iterator;

final class AnimationEndListener
    implements Animation.AnimationListener {

    private LessonReaderView owner;

    AnimationEndListener(LessonReaderView host) {
        owner = host;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if(animation == owner.fadeOut) {
            // The dialog is built on the first fade-out only and kept on the owner, so later
            // fade-outs reuse the same instance.
            if(owner.loadingDialog == null) {
                owner.loadingDialog = new ProgressDialog(owner.library);
                owner.loadingDialog.setMessage(owner.library.getText(R.string.loading));
            }
            owner.loadingDialog.show();
            owner.audioPlayer.release();
            new LoadPageTask(owner).execute(new Void[0]);
        } else if(animation == owner.slideAnimation) {
            // Every tab is reset to one color, then the tab at index currentTab gets another, so
            // currentTab must be a valid index.
            for(Iterator iterator = owner.tabViews.iterator(); iterator.hasNext();)
                ((TextView)iterator.next()).setTextColor(Color.WHITE);

            ((TextView)owner.tabViews.get(owner.currentTab)).setTextColor(Color.BLACK);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}

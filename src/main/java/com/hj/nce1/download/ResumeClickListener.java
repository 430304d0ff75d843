/*
 * Handles the confirm button: it shows the cancel controls, unblocks the waiting download task
 * through resume, and closes the dialog.
 */
package com.hj.nce1.download;

import android.content.DialogInterface;

import com.hj.nce1.view.LessonPanel;

final class ResumeClickListener implements DialogInterface.OnClickListener {
    private DownloadHandler handler;

    ResumeClickListener(DownloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LessonPanel.fadeIn(this.handler.task.view.getCancelLayout());
        this.handler.task.resume();
        dialog.dismiss();
    }
}

/*
 * Handles cancel in the confirmation dialog: it clears the task's running flag, which the task's
 * wait loop checks when it wakes, then clears the selection and returns the panel to unready.
 */
package com.hj.nce1.download;

import android.content.DialogInterface;

final class UnreadyClickListener implements DialogInterface.OnClickListener {
    private DownloadHandler handler;

    UnreadyClickListener(DownloadHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.handler.task.running = false;
        this.handler.task.view.getCallback().clearSelection();
        this.handler.task.view.setState("unready");
        dialog.dismiss();
    }
}

/*
 * Bridges the downloader's polling thread to the UI: each progress report is stored on the task
 * and posted to its handler as an ing message carrying the byte count.
 */
package com.hj.nce1.download;

import android.os.Message;

final class DownloadProgressListener implements ProgressCallback {
    private DownloadTask task;

    DownloadProgressListener(DownloadTask task) {
        this.task = task;
    }

    @Override
    public final void onProgress(int size) {
        this.task.downloaded = size;
        Message message = new Message();
        message.obj = DownloadState.ing;
        message.getData().putInt("size", size);
        this.task.handler.sendMessage(message);
    }
}

/*
 * When reported progress equals the task's file size, renames the download by dropping the last
 * four characters of its name (lesson.mp3.tmp becomes lesson.mp3), saves it as the task's cache
 * file, and sets status 1.
 */
package com.hj.nce1;

import java.io.File;

import com.hj.nce1.download.ProgressCallback;

final class RenameOnDownloadListener implements ProgressCallback {
	private DownloadTask task;

	RenameOnDownloadListener(final DownloadTask task) {
		this.task = task;
	}

	@Override
	public final void onProgress(final int value) {
		if (task.fileSize == value) {
			File file = new File(task.fileName);
			task.cacheFile = new File(task.fileName.substring(0,
					task.fileName.length() - 4));
			file.renameTo(task.cacheFile);
			task.status = 1;
		}
	}
}

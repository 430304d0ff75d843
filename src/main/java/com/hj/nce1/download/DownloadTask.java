/*
 * Runs one lesson download on its own thread. run first connects to learn the file size and asks
 * the user to confirm through the handler. It then blocks until resume or cancellation, after
 * which FileDownloader fetches the file with three threads while progress flows back through the
 * handler. start must be called first; resume unblocks the wait, and stop cancels the workers and
 * interrupts the task thread.
 */
package com.hj.nce1.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import com.hj.nce1.R;
import com.hj.nce1.core.AppState;
import com.hj.nce1.view.LessonPanel;

import java.io.File;
import java.io.IOException;

public final class DownloadTask implements Runnable {
	Context context;
	SeekBar progressBar;
	LessonPanel view;
	Handler handler;
	private int threadCount;
	long downloaded;
	private String storageDir;
	boolean running;
	String savePath;
	private FileDownloader downloader;
	private Thread thread;
	private boolean paused;

	public DownloadTask(Context context, LessonPanel view) {
		this.storageDir = Environment.getExternalStorageDirectory().getPath();
		// Starts paused so that run waits for the user's answer to the confirmation dialog.
		this.paused = true;
		this.running = true;
		this.handler = new DownloadHandler(this);
		this.context = context;
		this.progressBar = view.getProgressBar();
		this.view = view;
		this.threadCount = 3;
	}

	public final void start() {
		this.thread = new Thread(this);
		this.thread.start();
	}

	public final synchronized void resume() {
		this.paused = false;
		notify();
	}

	public final void stop() {
		if (this.downloader != null) {
			this.downloader.cancel();
			this.downloader = null;
		}
		if (this.thread != null) {
			this.thread.interrupt();
			this.thread = null;
		}
	}

	public final float getProgress() {
		// Returns the fraction done; for example, 512 of 1024 bytes gives 0.5.
		return (float) this.downloaded / this.progressBar.getMax();
	}

	@Override
	public final void run() {

		try {
			this.downloader = new FileDownloader(this.context, this.view
					.getLesson().url, new File(AppState.storageDir),
					this.threadCount, this.view.getLesson().getCode());
			this.savePath = this.downloader.getTempPath();
			// Connecting happens here, off the UI thread. Any IOException becomes a connectFailed
			// message and ends the task.
			this.progressBar.setMax(this.downloader.getFileSize());
		} catch (IOException s) {
			Message msg = new Message();
			msg.obj = DownloadState.connectFailed;
			this.handler.sendMessage(msg);
			s.printStackTrace();
			return;
		}

		Message msg = new Message();

		msg.obj = DownloadState.makeSure;
		this.handler.sendMessage(msg);

		// Wakes on resume's notify and rechecks both flags. An interrupt from stop ends the task.
		synchronized (this) {
			try {
				while (this.paused) {
					if (!this.running)
						return;
					wait();
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
		}

		try {
			// Blocks until every worker finishes or the downloader throws.
			this.downloader.download(new DownloadProgressListener(this));

		} catch (Exception e) {

			Message msgHandle = new Message();

			msgHandle.what = -1;
			msgHandle.obj = DownloadState.connectFailed;

			msgHandle.getData().putString(
					"error",
					this.context.getResources().getString(
							R.string.connect_filed));
			// a download stopped by the user is no failure to report
			if (this.downloader != null)
				this.handler.sendMessage(msgHandle);
		}

	}
}

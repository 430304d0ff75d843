/*
 * Runs one zip extraction for a lesson panel: construction queues the code-0 message and builds
 * the worker thread, and start runs it. ratio scales the progress bar maximum.
 */
package com.hj.nce1.core;

import android.os.Handler;
import android.os.Message;
import android.widget.SeekBar;

import com.hj.nce1.view.LessonPanel;

import java.io.File;

public final class UnzipTask {
	float ratio = 0.87F;
	SeekBar progressBar;
	public Handler handler = new UnzipHandler(this);
	private Thread worker;
	LessonPanel host;

	public UnzipTask(File zipFile, LessonPanel panel) {
		this.progressBar = panel.getProgressBar();
		host = panel ;
		Message message = new Message();
		message.what = 0;
		handler.sendMessage(message);
		this.worker = new UnzipThread(this, zipFile);
	}

	public final void start() {
		worker.start();//线程开始执行
	}
}

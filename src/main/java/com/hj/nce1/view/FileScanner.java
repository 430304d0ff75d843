package com.hj.nce1.view;

import android.os.Message;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * A worker thread that walks the directory tree from the picker's storage root and reports each name to the picker's
 * handler as message 4. A match sends 3, and the end of the scan sends 5.
 */
final class FileScanner implements Runnable {

	private boolean paused;
	private Thread thread;
	private FilePickerView picker;

	public FileScanner(FilePickerView parent) {
		this.picker = parent;
		// The thread starts at once. Once a file matches, it waits until resume() is called.
		this.paused = true;
		this.thread = new Thread(this);
		this.thread.start();
	}

	private void scanDirectory(File file) {
		File[] files = file.listFiles();
		if ((files != null) && (files.length != 0)) {
			List<File> directories = new LinkedList<File>();
			for (File f : files) {
				Message message = new Message();
				message.obj = f.getName();
				message.what = 4;
				picker.handler.sendMessage(message);
				if (f.isFile()) {
					// The target name is LEVEL_startNo_endNo.hj, built from the picker's
					// Progress.
					if (f.getName().equals(
							picker.lessonInfo.getLevel().name() + "_"
									+ picker.lessonInfo.getStartNo() + "_"
									+ picker.lessonInfo.getEndNo() + ".hj")) {
						picker.selectedFile = f;
						Message msg = new Message();
						msg.what = 3;
						picker.handler.sendMessage(msg);
						synchronized (this) {
							try {
								// The wait is in a loop to cope with spurious wakeups. After the
								// first resume() the flag stays false, so later matches do not
								// block.
								while (this.paused) {
									this.wait();
								}
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				} else if (f.isDirectory()) {
					directories.add(f);
				}
			}
			// Files in a directory are reported first, then its subdirectories are scanned in
			// depth-first order.
			for (File dir : directories) {
				scanDirectory(dir);
			}
		}
	}

	public final synchronized void resume() {
		this.paused = false;
		this.notify();
	}

	@Override
	public final void run() {
		scanDirectory(new File(picker.storageRoot));
		Message message = new Message();
		// 扫描完毕
		message.what = 5;
		picker.handler.sendMessage(message);
	}
}

package com.hj.nce1.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one block of the file, from its saved position to the end of the block, and writes it
 * at the file's position.
 */
final class DownloadThread extends Thread {
	private FileDownloader downloader;
	private URL url;
	private RandomAccessFile file;
	private int blockSize;
	private int position;
	private int threadId;
	private boolean finished = false;

	DownloadThread(FileDownloader downloader, URL url, RandomAccessFile file,
			int blockSize, Integer position, int threadId) {
		this.downloader = downloader;
		this.url = url;
		this.file = file;
		this.blockSize = blockSize;
		this.position = position.intValue();
		this.threadId = threadId;
	}

	@Override
	public final void run() {
		// The range end is inclusive: with blockSize 1000 and threadId 2, the block ends at byte
		// 1999.
		int end = blockSize * threadId - 1;
		try {
			if (position > end) {
				// a block finished before a restart
				finished = true;
				return;
			}
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(6000);
			conn.setReadTimeout(6000);
			conn.setRequestMethod("GET");
			// Asks only for the rest of the block, so a restarted block resumes at its saved
			// position.
			conn.setRequestProperty("Range", "bytes=" + position + "-" + end);
			InputStream in = conn.getInputStream();
			byte[] buffer = new byte[8192];
			int count;
			while (!isInterrupted() && (count = in.read(buffer)) != -1) {
				file.write(buffer, 0, count);
				position += count;
				// The position is saved after every buffer, so a restart loses at most the buffer
				// that was being read.
				downloader.saveThreadPosition(threadId, position, threadId);
				downloader.addProgress(count);
				downloader.saveRecords();
			}
			// An interrupt ends the loop without marking the block finished.
			finished = !isInterrupted();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			position = -1;
		} finally {
			// a failed block gets a new file handle from the downloader
			try {
				file.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public final boolean isFinished() {
		return finished;
	}

	/** -1 after a failure, so that the downloader starts the block again. */
	public final int getPosition() {
		return position;
	}
}

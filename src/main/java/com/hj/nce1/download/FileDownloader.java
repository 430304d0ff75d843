/*
 * Downloads one file over HTTP with several threads, each filling its own block of a preallocated
 * temporary file. The constructor requests the URL to learn the file's length and name, and loads
 * any positions saved for this lesson. download then starts a DownloadThread for each unfinished
 * block, polls them once a second, restarts any thread that reports position -1, and passes the
 * running byte total to the callback. Workers report back through addProgress, saveThreadPosition
 * and saveRecords, and ThreadProgressStore keeps the positions in SQLite until the file completes.
 */
package com.hj.nce1.download;

import android.content.Context;

import com.hj.nce1.core.AppLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FileDownloader {
	private File tempFile;
	private URL url;
	private ThreadProgressStore store;
	private String urlString;
	private int lastThreadIndex;
	private int taskIndex;
	private DownloadThread threads[];
	/**
	 * Sum of bytes received, including bytes done in an earlier session when every thread's
	 * position was restored.
	 */
	private int downloadedBytes ;
	private int fileSize;
	/**
	 * Bytes per thread, set in the constructor.
	 */
	private int blockSize;
	/**
	 * Maps thread ids 1..n to the absolute file offset each thread has reached. It is concurrent
	 * because saveThreadPosition writes to it while download reads it.
	 */
	private Map<Integer, Integer> threadPositions;

	public FileDownloader(Context context, String url, File savePath,
			int threadCount, int taskIndex) throws IOException {
		downloadedBytes=0;
		fileSize=0;
		threadPositions = new ConcurrentHashMap();
		lastThreadIndex = 1;
		this.taskIndex = taskIndex;
		urlString = url;
		store = new ThreadProgressStore(context, threadCount);

		this.url = new URL(url);
		if (!savePath.exists())
			savePath.mkdirs();
		this.threads = new DownloadThread[threadCount];

		HttpURLConnection conn = (HttpURLConnection) this.url.openConnection();
		conn.setConnectTimeout(6000);
		conn.setRequestMethod("GET");
		conn.setRequestProperty(
				"Accept",
				"image/gif, image/jpeg, image/pjpeg, image/pjpeg, application/x-shockwave-flash, application/xaml+xml, application/vnd.ms-xpsdocument, application/x-ms-xbap, application/x-ms-application, application/vnd.ms-excel, application/vnd.ms-powerpoint, application/msword, */*");
		conn.setRequestProperty("Accept-Language", "zh-CN");
		conn.setRequestProperty("Referer", url);
		conn.setRequestProperty("Charset", "UTF-8");
		conn.setRequestProperty(
				"User-Agent",
				"Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.2; Trident/4.0; .NET CLR 1.1.4322; .NET CLR 2.0.50727; .NET CLR 3.0.04506.30; .NET CLR 3.0.4506.2152; .NET CLR 3.5.30729)");
		conn.setRequestProperty("Connection", "Keep-Alive");
		conn.connect();
		logHeaders(conn);
		// Only a 200 response is accepted and anything else throws; an unknown or zero length also
		// throws.
		if (conn.getResponseCode() == 200) {
			this.fileSize = conn.getContentLength();
			if (this.fileSize <= 0)
				throw new IOException("无法获知文件大小 ");
			String filename =   this.getFileName(conn);

			this.tempFile = new File(savePath, filename + ".tmp");
			Map logdata = store.loadPositions(url, taskIndex);
			if (logdata.size() > 0) {
				this.threadPositions.putAll(logdata);
			}
			// The extra byte makes the blocks cover the whole file despite the remainder: 1000
			// bytes over 3 threads gives 334, so the blocks start at 0, 334 and 668.
			this.blockSize = this.fileSize / this.threads.length + 1;

			// Completed work is counted only when a position exists for every thread. For example,
			// a thread at offset 500 in block 2 contributes 500 - 334 = 166 bytes.
			if (this.threadPositions.size() == threads.length) {
				for (int i = 0; i < this.threads.length; i++) {
					int tempInt = this.threadPositions.get(i + 1)
							.intValue()
							- this.blockSize
							* i;
					this.downloadedBytes += tempInt;
				}
				AppLog.d("FileDownloader", "已经下载的长度" + this.downloadedBytes);
			}
		} else
			throw new IOException("服务器响应错误 ");
	}

	private String getFileName(HttpURLConnection conn) {
		// Uses the last URL path segment. Only when that is blank does it fall back to a
		// Content-Disposition filename, matched in lower case, and then to a random UUID name.
		String filename = this.url.toString().substring(
				this.url.toString().lastIndexOf('/') + 1);
		if ((filename == null) || ("".equals(filename.trim()))) {
			int j = 0;

			while (true) {
				String s = conn.getHeaderField(j);
				if (s == null)
					break;
				String headerKey = conn.getHeaderFieldKey(j);
				if ("content-disposition".equalsIgnoreCase(headerKey)) {
					Matcher m = Pattern.compile(".*filename=(.*)").matcher(
							s.toLowerCase());
					if (m.find())
						return m.group(1);
				}
				j++;
			}

			filename = UUID.randomUUID() + ".tmp";
		}
		return filename;
	}

	/**
	 * Collects headers by index until getHeaderField returns null, then logs each one. The status
	 * line has a null key and is logged without a prefix.
	 */
	private static void logHeaders(HttpURLConnection conn) {
		Map headers = new LinkedHashMap();
		int i = 0;
		while (true) {
			String value = conn.getHeaderField(i);
			if (value == null)
				break;
			headers.put(conn.getHeaderFieldKey(i), value);
			i++;
		}

		Iterator iterator = headers.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry entry = (Map.Entry) iterator.next();
			String key = (entry.getKey() != null ? (String) entry
					.getKey() + ":" : "");
			AppLog.d("FileDownloader", key + (String) entry.getValue());
		}
	}

	public final int getFileSize() {
		AppLog.d("FileDownloader", "getFileSize      " + this.fileSize);
		return this.fileSize;
	}

	public final int download(ProgressCallback callback) throws Exception {

		try {
			// A partial or missing set of saved positions is discarded, and every thread starts at
			// the beginning of its block.
			if (this.threadPositions.size() != this.threads.length) {
				this.threadPositions.clear();
				for (int i = 0; i < this.threads.length; i++) {
					this.threadPositions.put(Integer.valueOf(i + 1), Integer
							.valueOf(i * this.blockSize));
				}
			}
			for (int k = 0; k < this.threads.length; k++) {
				// A thread is skipped when it has already covered its block or its position is at
				// or past the end. With 1000 bytes, the third thread is skipped once it reaches
				// 1000, although its block would extend to 1002.
				if ((this.threadPositions.get(k + 1).intValue() - this.blockSize
						* k >= this.blockSize)
						|| (this.threadPositions.get(k + 1)
								.intValue() >= this.fileSize)) {
					this.threads[k] = null;
				} else {
					// Each thread gets its own file handle. Setting the full length first lets a
					// thread seek to and write at any offset.
					RandomAccessFile tempFile = new RandomAccessFile(
							this.tempFile, "rw");
					if (this.fileSize > 0) {
						tempFile.setLength(this.fileSize);
					}
					tempFile.seek(this.threadPositions.get(k + 1)
							.intValue());
					this.threads[k] = new DownloadThread(
							this,
							this.url,
							tempFile,
							this.blockSize,
							this.threadPositions.get(Integer
									.valueOf(k + 1)), k + 1);
					this.threads[k].setPriority(7);
					this.threads[k].start();
				}
			}
			// Records the starting positions before polling, so that a later run can resume from
			// them.
			this.store.savePositions(this.urlString, this.threadPositions,
					this.taskIndex);
			boolean unfinished = true;
			// The loop ends only after a pass in which every started thread reports finished.
			while (unfinished) {
				Thread.sleep(1000L);
				unfinished = false;
				for (int i = 0; i < this.threads.length; i++) {
					if ((this.threads[i] != null)
							&& (!this.threads[i].isFinished())) {
						unfinished = true;
						// A thread reporting -1 is replaced by a new one that begins at the
						// position last recorded for that id.
						if (this.threads[i].getPosition() == -1L) {
							RandomAccessFile tempFile = new RandomAccessFile(
									this.tempFile, "rw");
							tempFile.seek(this.threadPositions
									.get(i + 1).intValue());
							this.threads[i] = new DownloadThread(
									this,
									this.url,
									tempFile,
									this.blockSize,
									this.threadPositions.get(i + 1),
									i + 1);
							this.threads[i].setPriority(7);
							this.threads[i].start();
						}
					}
				}
				if (callback != null)
					callback.onProgress(this.downloadedBytes);
			}
			// Saved positions are dropped once the file is complete, so a later download starts
			// fresh.
			this.store.deletePositions(this.urlString);
		} catch (Exception e) {
			AppLog.d("FileDownloader", e.toString());
			e.printStackTrace();
			// Every failure surfaces as this one exception, including the interrupt that
			// DownloadTask.stop sends to the thread sleeping in the loop above.
			throw new Exception("下载失败");
		}
		return downloadedBytes;
	}

	/**
	 * Synchronized because several worker threads add to the same counter.
	 */
	protected final synchronized void addProgress(int size) {
		this.downloadedBytes += size;
	}

	protected final void saveThreadPosition(int threadId,
			int position, int threadIndex) {
		this.threadPositions.put(threadId, position);
		this.lastThreadIndex = threadIndex;
	}

	/**
	 * Writes the current positions to the database under the same URL.
	 */
	protected final synchronized void saveRecords() {
		this.store.updatePositions(this.urlString, this.threadPositions);
	}

	/**
	 * Interrupts each started worker and passes over the null slots left for skipped blocks.
	 */
	public final void cancel() {
		if (this.threads != null) {
			int i = 0;

			while (true) {
				if (i >= this.threads.length)
					return;
				if (this.threads[i] != null) {
					this.threads[i].interrupt();
				}
				i++;
			}
		}

	}

	public final String getTempPath() {
		if (this.tempFile != null) {
			return this.tempFile.getPath();
		}
		return " ";
	}
}

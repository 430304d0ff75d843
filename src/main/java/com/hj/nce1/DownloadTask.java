/*
 * Downloads a file in the background with FileDownloader and, on success, hands the saved package
 * to the system installer. The target folder is the app storage directory when the SD card is
 * mounted, else the system download cache. The status field is read after download returns and
 * decides the outcome: 1 runs HideProgressListener's click and opens the installer for cacheFile,
 * and anything else shows a failure dialog whose retry and cancel buttons get this task.
 */
package com.hj.nce1;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;

import com.hj.nce1.core.AppState;
import com.hj.nce1.core.FontSizes;
import com.hj.nce1.download.FileDownloader;

import java.io.File;

/**
 * 多线程下载类
 */
public final class DownloadTask extends AsyncTask {

	final Library library;
	String downloadUrl;
	private FileDownloader downloader;
	String fileName;
	File cacheFile;
	int fileSize;
	int status = 0;

	public DownloadTask(Library library, String downloadUrl) {
		this.library = library;
		this.downloadUrl = downloadUrl;
	}

	private Integer downloadFile() {
		try {

			if (FontSizes.isSdCardMounted())
				downloader = new FileDownloader(library.context, downloadUrl,
						new File(AppState.storageDir), 3, 0);
			else
				downloader = new FileDownloader(library.context, downloadUrl,
						new File(Environment.getDownloadCacheDirectory()
								.getPath()), 3, 0);

			fileName = downloader.getTempPath();
			fileSize = downloader.getFileSize();
			downloader.download(new RenameOnDownloadListener(this));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return status;
	}

	protected final Object doInBackground(Object[] args) {
		return downloadFile();
	}

	protected final void onPostExecute(Object obj) {
		Integer status = (Integer) obj;
		if (status == 1) {
			new HideProgressListener(this).onClick(null, 0);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(cacheFile),
					"application/vnd.android.package-archive");
			library.startActivity(intent);
			super.onPostExecute(obj);
			return;
		}

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(library
				.getLibrary());
		dialogBuilder.setMessage(library.getLibrary().getResources().getString(
				R.string.download_failed));
		dialogBuilder.setPositiveButton(R.string.retry, new RetryClickListener(
				this));
		dialogBuilder.setNegativeButton(R.string.cancel,
				new HideProgressListener(this));
		dialogBuilder.show();

		super.onPostExecute(obj);
	}
}

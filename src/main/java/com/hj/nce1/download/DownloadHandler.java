/*
 * Applies download events on the handler's thread. Progress updates move the bar, and at
 * completion they rename the temporary file and start unzipping it. A connection failure resets
 * the panel. The confirmation case shows the file size and lets the user resume or cancel the
 * waiting task.
 */
package com.hj.nce1.download;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.hj.nce1.R;
import com.hj.nce1.core.UnzipTask;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

final class DownloadHandler extends Handler {
	final DownloadTask task;

	DownloadHandler(DownloadTask downloadTask) {
		this.task = downloadTask;
	}

	@Override
	public final void handleMessage(Message message) {
		// Every message must carry a DownloadState in obj, otherwise the cast fails.
		switch ((DownloadState) message.obj) {
		case ing:
			int size = message.getData().getInt("size");
			this.task.progressBar.setProgress(size);
			// Completion is recognised only when the reported size equals the bar's maximum, which
			// DownloadTask set to the file size.
			if (this.task.progressBar.getMax() == size) {
				Toast.makeText(
						this.task.context,
						this.task.context.getResources().getText(
								R.string.download_success), Toast.LENGTH_SHORT).show();
				if (this.task.savePath.endsWith(".tmp")) {
					File tmpFile = new File(this.task.savePath);
					// Drops the four-character suffix, so "lesson.hj.tmp" becomes "lesson.hj".
					File targetFile = new File(this.task.savePath.substring(0,
							-4 + this.task.savePath.length()));
					tmpFile.renameTo(targetFile);
					this.task.view.setState("importing");
					new UnzipTask(targetFile, this.task.view).start();
					Toast.makeText(
							this.task.context,
							this.task.context.getResources().getText(
									R.string.lesson_importing), Toast.LENGTH_SHORT).show();
					// Leaves the switch so the already-downloaded toast below is not shown as
					// well.
					break;
				}
				Toast.makeText(
						this.task.context,
						this.task.context.getResources().getText(
								R.string.file_has_downloaded), Toast.LENGTH_SHORT).show();

			}
			break;

		case connectFailed:
			this.task.view.resetIfDownloading();
			Toast.makeText(
					this.task.context,
					this.task.context.getResources().getText(
							R.string.connect_failed), Toast.LENGTH_SHORT).show();
			break;

		case makeSure:
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.task.context);
			builder.setPositiveButton("下载", new ResumeClickListener(this));
			builder.setNegativeButton(
					this.task.context.getResources().getString(
							R.string.btn_cancel), new UnreadyClickListener(
							this));
			// Converts bytes to megabytes: 3145728 bytes gives 3.0.
			double sizeInMb = this.task.progressBar.getMax() / 1048576.0F;
			// Formatting to two decimals and then parsing back drops trailing zeros, so 2.5 is
			// shown as "2.5M" rather than "2.50M".
			builder.setMessage("该文件的大小为 "
					+ Double.parseDouble(new DecimalFormat("########.00 ",
								DecimalFormatSymbols.getInstance(Locale.ROOT))
							.format(sizeInMb)) + "M" + "，立即下载？");
			// The dialog cannot be dismissed without a choice, because the task thread stays
			// blocked until one of the buttons runs.
			builder.setCancelable(false);
			builder.show();
		}

	}
}

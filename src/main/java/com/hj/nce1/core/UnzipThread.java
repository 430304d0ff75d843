/*
 * Extracts each entry of a zip file under AppState.resDir on a background thread, skipping any
 * entry whose canonical path leaves that folder. It sets the progress bar maximum from the zip
 * size, sends code 1 after each buffer with the bytes written so far in units of 10000, and sends
 * code 2 with the zip's base name when done; any failure only prints.
 */
package com.hj.nce1.core;

import android.os.Message;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class UnzipThread extends Thread {
	private UnzipTask task;
	private File zipFile;

	UnzipThread(UnzipTask task, File zipFile) {
		this.task = task;
		this.zipFile = zipFile;
	}

	public final void run() {
		try {
			// Takes the name up to the last dot, e.g. lesson1.zip gives lesson1; a name without a
			// dot makes substring throw and ends the run.
			String folderName = this.zipFile.getName().substring(0,this.zipFile.getName().lastIndexOf("."));// 获取文件夹名称
			// Estimates uncompressed size as zip size / ratio; e.g. a 1000000-byte zip gives
			// (int)(1000000 / 0.87 / 10000) = 114.
			this.task.progressBar.setMax((int) (this.zipFile.length() / this.task.ratio / 10000.0F));
			String zipFilePath = this.zipFile.getPath();
			String extractPath = AppState.resDir + "/";
			File extractDir = new File(extractPath);
			ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFilePath));
			ZipEntry entry;
			long bytesProcessed = 0;
			while ((entry = zis.getNextEntry()) != null) {
				String entryName = entry.getName();
				if (entry.isDirectory()) {
					// Directory entry names end with a separator, which is removed before joining.
					entryName = entryName.substring(0,entryName.length() - 1);
					File folder = new File(extractPath + File.separator+ entryName);
					if (!isInside(extractDir, folder))
						continue;
					folder.mkdirs();
				} else {
					File file = new File(extractPath +File.separator + entryName);
					if (!isInside(extractDir, file))
						continue;
					// An existing file is replaced by the entry's content.
					if (file.exists()) {
						file.delete();
					}
					file.createNewFile();
					FileOutputStream fos = new FileOutputStream(file);
					BufferedOutputStream buf = new BufferedOutputStream(fos, 8192);
					byte[] buffer = new byte[8192];
					int bytesRead;
					while ((bytesRead = zis.read(buffer)) != -1) {
						buf.write(buffer, 0, bytesRead);
						buf.flush();
						bytesProcessed += bytesRead;
						Message message = new Message();
						message.what = 1;
						// Same 10000-byte unit as the maximum, so the bar fills as extracted bytes
						// approach the estimate.
						message.arg1 = (int) (bytesProcessed / 10000L);
						task.handler.sendMessage(message);
					}
					buf.close();
				}
			}
			zis.close();
			Message message = new Message();
			message.obj = folderName;
			message.what = 2;
			task.handler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Compares canonical paths, so .. parts and links are resolved; the separator suffix stops a
	 * sibling such as res2 from matching res.
	 */
	private static boolean isInside(File base, File file) throws IOException {
		String basePath = base.getCanonicalPath();
		String path = file.getCanonicalPath();
		return path.equals(basePath) || path.startsWith(basePath + File.separator);
	}
}

/*
 * Copies a file from a source path to a target path only when the target is missing and the source
 * exists, creating parent folders if the first create fails and streaming the bytes through
 * buffered streams. copyIfAbsent prints errors and does not throw them to its callers.
 */
package com.hj.nce1.core;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileUtils {
	private static boolean busy = false;

	private static void createFile(File file)
	{
		if (!file.exists())
			try {
				file.createNewFile();
			} catch (Exception e) {
				String str = file.getParent();
				new File(str).mkdirs();
				try {
					file.createNewFile();
				} catch (Exception e2) {
					System.out.println("createNewFile("
							+ file.getAbsolutePath() + ")" + "出错");
				}
			}
	}

	private static void copyFile(File source, File target)throws IOException {
		if (source.exists()) {
			// An existing target is deleted and recreated, so the copy starts from an empty file.
			if (!target.exists())
				createFile(target);
			else {
				target.delete();
				createFile(target);
			}
			FileInputStream fileInputStream = new FileInputStream(source);
			BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
			FileOutputStream fileOutputStream = new FileOutputStream(target);
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
			byte[] buffer = new byte[5120];
			int i;
			while (true) {
				i = bufferedInputStream.read(buffer);
				if (i == -1)
					break;
				bufferedOutputStream.write(buffer, 0, i);
			}
			bufferedOutputStream.flush();
			bufferedInputStream.close();
			bufferedOutputStream.close();
			fileOutputStream.close();
			fileInputStream.close();
		}
	}

	/**
	 * Argument order is target first, then source.
	 */
	public static void copyIfAbsent(String targetPath, String sourcePath) {
		File target = new File(targetPath);
		if (!target.exists()) {
			File source = new File(sourcePath);
			if (source.exists()) {
				try {
					copyFile(source, target);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}

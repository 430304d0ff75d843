/*
 * Keeps global app state in static fields: screen and scale values, the selected book level and
 * lesson range, storage paths and the decrypted lesson text lines. selectLesson copies the level's
 * list file from the alternate resource folder if needed, decrypts it line by line into lines and
 * records the range. currentCode, currentText and lessonCount then derive values from startNo,
 * endNo and offset, so selectLesson must run first.
 */
package com.hj.nce1.core;

import android.os.Environment;

import com.hj.nce1.lesson.Level;
import com.hj.nce1.lesson.Progress;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public final class AppState {
	public static boolean loggedIn;
	public static int screenWidth;
	public static int screenHeight;
	public static float textScale;
	public static float lineScale;
	public static int startNo;
	public static int endNo;
	public static int offset;
	public static Level bookType;
	/**
	 * Decrypted lines of the current level's list file, in file order; each selectLesson clears
	 * them first.
	 */
	private static LinkedList lines;
	public static String decryptKey;
	private static File externalDir;
	public static String storageDir;
	private static String basePath;
	public static String resDir;
	public static String resDirAlt;
	private static String emptyText;

	static {
		lines = new LinkedList();
		decryptKey = "noloyiyi";
		externalDir = Environment.getExternalStorageDirectory();
		storageDir = Environment.getExternalStorageDirectory().getPath()
				+ "/HJApp/HJNCE";
		basePath = Environment.getExternalStorageDirectory().getPath()
				+ "/HJNCE";
		resDir = Environment.getExternalStorageDirectory().getPath()
				+ "/HJApp/HJNCE/res";
		resDirAlt = Environment.getExternalStorageDirectory().getPath()
				+ "/HJNCE/res";
		emptyText = "";
	}

	public static String currentCode()
	{
		int i;
		// NCE1 steps two numbers per offset and halves, rounding up; e.g. startNo 1, offset 3
		// gives j = 7, i = 4, code NCE1004.
		if (bookType != Level.NCE1)
			i = startNo + offset;
		else {
			int j = startNo + offset * 2;
			i = (j + 1) / 2;
		}
		return bookType.name() + formatNumber(i);
	}

	/**
	 * Zero-pads to three digits: 7 becomes 007, 42 becomes 042, 120 stays 120.
	 */
	private static String formatNumber(int number) {
		if (number > 99)
			return String.valueOf(number);
		if (number > 9)
			return "0" + String.valueOf(number);
		return "00" + String.valueOf(number);
	}
	private static void loadLines(File file) {
		if (file == null)
			return;
		if (!file.exists())
			return;
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(file);
			BufferedReader reader = new BufferedReader(
					new BomAwareReader(fileInputStream, "UTF-8"), 8192);
			String oneLine;
			try {
				while ((oneLine = reader.readLine()) != null) {
					oneLine = DesCipher.decrypt(oneLine, decryptKey);
					lines.add(oneLine);// 加入队列
				}
				reader.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
	}

	public static void selectLesson(Progress progress) {
		lines.clear();
		String folderPath = resDir + "/" + progress.getLevel().name() + "/";// 路径
		String destination = folderPath
				+ progress.getLevel().name() + "list.bat";
		String listFilePath = resDirAlt + "/" + progress.getLevel().name()
				+ "/" + progress.getLevel().name() + "list.bat";
		// Copies the list from resDirAlt into resDir only when resDir lacks it; the file is then
		// read from resDir.
		FileUtils.copyIfAbsent(destination, listFilePath);
		File file = new File(destination);
		loadLines(file);
		bookType = progress.getLevel();
		startNo = progress.getStartNo();// 初始课号
		endNo = progress.getEndNo();// 终止课号
	}

	public static int lessonCount() {
		if (bookType == Level.NCE1)
			return (1 + (endNo - startNo)) / 2;
		return 1 + (endNo - startNo);
	}

	public static String currentText() {
		if (bookType == Level.NCE1)
			return (String) lines.get((startNo + offset * 2) / 2);
		return (String) lines.get((startNo + offset - 1));
	}
	public static List getLines() {
		return lines;
	}

}

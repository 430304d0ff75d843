/*
 * Persists per-thread download positions in the filedown table. Rows are keyed by 10 times the
 * lesson code plus the thread id, so lesson 7 thread 2 uses id 72; ids stay distinct between
 * lessons only while thread ids run from 1 to 9. Every method is synchronized and opens and closes
 * the database itself, so calls from the downloader and its workers run one at a time.
 */
package com.hj.nce1.download;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ThreadProgressStore {

	private DownloadDbHelper dbHelper;
	private int threadCount;

	public ThreadProgressStore(Context context, int threadCount) {
		this.threadCount = threadCount;
		dbHelper = new DownloadDbHelper(context);
	}

	/**
	 * Looks up one row per thread id. Threads with no row are left out, so the map can be smaller
	 * than threadCount.
	 */
	public final synchronized Map loadPositions(String url, int lessonCode) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		Map map = new HashMap();
		for (int i = 1; i <= threadCount; i++) {
			Cursor c = database
					.rawQuery(
							"select threadid, position from filedown where downpath=? and id=?",
							new String[]{url,
									String.valueOf(10 * lessonCode + i)});
			if (c.moveToFirst()) {
				map.put(Integer.valueOf(c.getInt(c.getColumnIndex("threadid"))),
						Integer.valueOf(c.getInt(c.getColumnIndex("position"))));
			}
			c.close();
		}
		database.close();
		return map;
	}

	public final synchronized void deletePositions(String url) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		// Removes the rows for every lesson stored under this URL.
		database.execSQL("delete from filedown where downpath=?",
				new Object[]{url});
		database.close();
	}

	/**
	 * Matches rows by URL and thread id, so it changes only rows that already exist.
	 */
	public final synchronized void updatePositions(String url, Map map) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		database.beginTransaction();
		try {
			for (Iterator iterator = map.entrySet().iterator(); iterator
					.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				database.execSQL(
						"update filedown set position=? where downpath=? and threadid=?",
						new Object[]{entry.getValue(), url, entry.getKey()});
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		database.close();
	}

	public final synchronized void savePositions(String url, Map map, int lessonCode) {
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		database.beginTransaction();
		try {
			for (Iterator iterator = map.entrySet().iterator(); iterator
					.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				database.execSQL(
						"insert into filedown(id,downpath, threadid, position) values(?,?,?,?)",
						new Object[]{
								Integer.valueOf(((Integer) entry.getKey())
										.intValue() + lessonCode * 10), url,
								entry.getKey(), entry.getValue()});

			}
			database.setTransactionSuccessful();
		} catch (SQLiteConstraintException e) {
			for (Iterator iterator = map.entrySet().iterator(); iterator
					.hasNext();) {
				Map.Entry entry = (Map.Entry) iterator.next();
				int id = ((Integer) entry.getKey()).intValue() + lessonCode * 10;

				database.execSQL(
						"update filedown set position=? , threadid=? where id = ?",
						new Object[]{entry.getValue(), entry.getKey(),
								Integer.valueOf(id)});
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
		database.close();
	}
}

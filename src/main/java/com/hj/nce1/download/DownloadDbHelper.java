/*
 * Opens the download database whose filedown table keeps, per download URL, the byte position each
 * worker thread has reached, so an interrupted download can resume.
 */
package com.hj.nce1.download;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DownloadDbHelper extends SQLiteOpenHelper {
	
	public DownloadDbHelper(Context context) {
		super(context, "HJNCE_DOWNLOAD.db", null, 1);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {

			db.execSQL("CREATE TABLE IF NOT EXISTS filedown (id integer primary key , downpath varchar(100), threadid INTEGER, position INTEGER)");
		} catch (SQLException e) {
			System.out.println("create table failed");
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Because the create statement uses IF NOT EXISTS, an upgrade keeps the existing rows.
		onCreate(db);
	}
}

/*
 * Builds the catalogue of downloadable lesson packs and stores it in a SQLite books table.
 * createBookLists returns one list per level, each holding six consecutive lesson ranges, and
 * writes a matching row for every range it creates. onCreate creates that table the first time the
 * database is opened.
 */
package com.hj.nce1.core;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hj.nce1.lesson.Progress;
import com.hj.nce1.lesson.Level;

import java.util.LinkedList;

public final class BookDatabase extends SQLiteOpenHelper {
	public BookDatabase(Context context) {

		super(context, "HJNCE.db", null, 1);
	}

	/**
	 * Level 1 uses ranges of 24, so segment 2 runs from 24*2+1 = 49 to 24*3 = 72. Level 4 uses 8,
	 * giving six ranges that end at lesson 48. Every range is inserted with stat 0.
	 */
	public final LinkedList[] createBookLists() {
		LinkedList lessonLists[] = new LinkedList[4];
		SQLiteDatabase database = getWritableDatabase();// 获取书籍数据库
		for (int level = 1; level <= 4; level++) {
			lessonLists[level - 1] = new LinkedList();
			int segSize = 0;
			switch (level) {
			case 1:
				segSize = 24;
				break;
			case 2:
				segSize = 16;
				break;
			case 3:
				segSize = 10;
				break;
			case 4:
				segSize = 8;
				break;
			}

			for (int seg = 0; seg < 6; seg++) {
				Progress lesson = new Progress(Level.values()[level - 1], 0,
						segSize * seg + 1, segSize * (seg + 1),
						"http://files.example/resource/nce/android/NCE" + level
								+ "_" + (segSize * seg + 1) + "_"
								+ (segSize * seg + segSize) + ".hj");
				database.execSQL(
						"insert into books ( nce , stat , fro , t , url ) values(?,?,?,?,?) ",
						new String[]{ lesson.getLevel().toString(),
								String.valueOf(0),
								String.valueOf(lesson.getStartNo()),
								String.valueOf(lesson.getEndNo()),
								lesson.url });
				lessonLists[level - 1].add(lesson);
			}
		}
		database.close();

		return lessonLists;
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS books (nce text not null , stat integer ,fro integer, t integer,url text not null );");
		} catch (SQLException e) {
		}
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

/*
 * Checks the launch. The main view must be the flipper, the workspace must hold four book pages of
 * six pack panels each, and the books table must get 24 rows that a second launch does not add to.
 */
package com.hj.nce1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import com.hj.nce1.core.BookDatabase;
import com.hj.nce1.view.WorkSpace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

	/**
	 * Opens its own database helper on each call and closes both cursor and database, so the count
	 * can be taken again after a restart.
	 */
	private static int bookRows(Library library) {
		SQLiteDatabase db = new BookDatabase(library).getReadableDatabase();
		Cursor cursor = db.rawQuery("select count(*) from books", null);
		cursor.moveToFirst();
		int count = cursor.getInt(0);
		cursor.close();
		db.close();
		return count;
	}

	@Test
	public void startShowsFourBooksOfSixPacksAndFillsTheTableOnce() {
		Library library = start();

		WorkSpace workSpace = (WorkSpace) library.findViewById(R.id.work_space);
		assertSame(library.lastView, library.findViewById(R.id.view_flipper));
		assertEquals(4, workSpace.getChildCount());
		for (int i = 0; i < 4; i++) {
			assertSame(library.pageViews[i], workSpace.getChildAt(i));
			assertEquals(6, ((ViewGroup) workSpace.getChildAt(i)).getChildCount());
		}
		assertEquals(24, bookRows(library));

		controller.pause().stop().destroy();
		// A second launch after destroying the first must leave the count at 24 rather than adding
		// rows; the first activity still serves as the context for the count.
		start();
		assertEquals(24, bookRows(library));
	}
}

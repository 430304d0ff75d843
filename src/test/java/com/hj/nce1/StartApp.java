/*
 * Starts the app against the VendorServer, serving the data and files folders, and waits until
 * startup either shows a dialog or reaches the server. It then prints what the main screen holds:
 * its view tree five levels deep, the current book page, every row of the books table, the latest
 * toast and dialog, and the server's usage records. Finally it draws the decor view into a bitmap
 * and saves it as target/start-screen.png. The native graphics mode is what lets that drawing
 * produce real pixels.
 */
package com.hj.nce1;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hj.nce1.core.BookDatabase;
import com.hj.nce1.view.WorkSpace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.VendorServer;

/**
 * The start: runs the launcher activity in Robolectric, with the vendor server replacement, and
 * shows what the main screen holds. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

	@Test
	public void showMainScreen() throws Exception {
		VendorServer.start(new File("stubs/server/data"), new File("stubs/server/files"));
		Library library = start();
		// Startup either shows a dialog, such as the update offer, or posts a usage record, and
		// waiting for one of them lets the printout include what it produced.
		waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				|| !VendorServer.records.isEmpty());

		View root = library.getWindow().getDecorView();
		System.out.println("== Main screen");
		print(library.lastView, "");
		WorkSpace workSpace = (WorkSpace) library.findViewById(R.id.work_space);
		// getCurrentScreen is zero-based, so the printout adds 1 and the first page prints as 1.
		System.out.println("== Books (current: " + (workSpace.getCurrentScreen() + 1) + ")");
		SQLiteDatabase db = new BookDatabase(library).getReadableDatabase();
		Cursor cursor = db.rawQuery("select nce, fro, t, stat from books order by nce, fro", null);
		while (cursor.moveToNext())
			System.out.println(cursor.getString(0) + " lessons " + cursor.getInt(1) + "-"
					+ cursor.getInt(2) + (cursor.getInt(3) == 1 ? " ready" : " not downloaded"));
		cursor.close();
		db.close();
		System.out.println("== Toast: " + ShadowToast.getTextOfLatestToast());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dialog that was shown and then dismissed is skipped.
		if (dialog != null && dialog.isShowing())
			System.out.println("== Dialog: " + shadowOf(dialog).getTitle() + " / "
					+ shadowOf(dialog).getMessage());
		System.out.println("== Statistics records at the server: " + VendorServer.records);

		// The bitmap takes the decor view's laid-out width and height, so it holds the whole
		// window.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File file = new File("target/start-screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== Screenshot: " + file.getAbsolutePath());
	}

	private static void print(View view, String indent) {
		// Only views with a positive id have a resource name; a view without one (View.NO_ID is
		// -1) prints without a #name.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + text
				+ (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
		// Recursion stops once the indent reaches 8 characters, so the root and the four levels
		// below it are printed and nothing deeper.
		if (view instanceof ViewGroup && indent.length() < 8)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}

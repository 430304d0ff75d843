package com.hj.nce1;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.os.Looper;

import com.hj.nce1.core.AppState;
import com.hj.nce1.core.BookDatabase;
import com.hj.nce1.view.WorkSpace;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.function.BooleanSupplier;

import stubserver.VendorServer;

/** Starts the app as its launcher does and waits for its tasks and threads. */
public abstract class AppTestBase {
	protected static final File DATA = new File("stubs/server/data");
	protected static final File FILES = new File("stubs/server/files");
	protected ActivityController<Library> controller;

	@Before
	public void setUpHost() throws IOException {
		// AsyncTask bodies run where execute() is called; their results still go through the
		// main looper, as on a device.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// AppState keeps the storage paths of the first test: every test gets that storage, empty.
		File root = new File(AppState.resDirAlt).getParentFile().getParentFile();
		// Deepest paths come first in reverse order, so each folder is empty when its turn comes;
		// the root itself stays.
		if (root.exists())
			Files.walk(root.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile)
					.filter(f -> !f.equals(root)).forEach(File::delete);
		root.mkdirs();
		// The app's storage checks and paths then point at this folder.
		ShadowEnvironment.setExternalStorageDirectory(root.toPath());
		// Each test starts with no server running and no records from earlier tests; a test
		// without server() sees failed connections.
		VendorServer.stop();
		VendorServer.records.clear();
	}

	/** The vendor server replacement, answering from the data folder and the given files. */
	protected static void server(File data, File files) throws IOException {
		VendorServer.start(data, files);
	}

	/** Opens the options menu and taps the item, as the framework does. */
	protected static void menu(Library library, int id) {
		android.view.Menu menu = library.optionsMenu;
		// Before the framework has built the menu, a RoboMenu is filled the same way.
		if (menu == null) {
			menu = new org.robolectric.fakes.RoboMenu(library);
			library.onCreateOptionsMenu(menu);
		}
		// Feature id 0 is the options panel.
		library.onMenuItemSelected(0, menu.findItem(id));
		idle();
	}

	protected static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static String toast() {
		// valueOf gives "null" when no toast was shown, so equals on the result never throws.
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	protected Library start() {
		// setup() takes the activity through create, start and resume and makes it visible; idle
		// runs what those steps posted.
		controller = Robolectric.buildActivity(Library.class).setup();
		idle();
		return controller.get();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the app's own threads work until the condition holds (20 s at most). */
	protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			// The pause lets the app's background threads work between looper runs.
			Thread.sleep(20);
		}
	}

	protected static View panel(Library library, int book, int index) {
		WorkSpace workSpace = (WorkSpace) library.findViewById(R.id.work_space);
		// Child of the workspace is a book screen, its child a panel wrapper, and child 0 of that
		// the panel.
		return ((ViewGroup) ((ViewGroup) workSpace.getChildAt(book)).getChildAt(index)).getChildAt(0);
	}

	protected static void tap(View panel, int id) {
		panel.findViewById(id).performClick();
		idle();
	}

	protected static void longPress(View panel) {
		panel.findViewById(R.id.page).performLongClick();
		idle();
	}

	protected static boolean shows(View panel, int layout) {
		return panel.findViewById(layout).getVisibility() == View.VISIBLE;
	}

	protected static int stat(Library library, String book, int first) {
		SQLiteDatabase db = new BookDatabase(library).getReadableDatabase();
		Cursor cursor = db.rawQuery("select stat from books where nce = ? and fro = ?",
				new String[] { book, String.valueOf(first) });
		// The row must exist; getInt on an empty cursor throws.
		cursor.moveToFirst();
		int stat = cursor.getInt(0);
		cursor.close();
		db.close();
		return stat;
	}

	/** The row of the file picker that shows the name, by position. */
	protected static int row(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are built from the adapter, so rows off screen are found too.
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.ItemTitle)).getText().toString().equals(name))
				return i;
		}
		throw new AssertionError(name + " not listed");
	}

	protected static void pick(ListView list, String name) {
		// No view is passed; the picker's listener works from the position.
		list.performItemClick(null, row(list, name), 0);
		idle();
	}

	/** Imports the pack into the book's first panel through the file picker, as a user does. */
	protected static void importPack(Library library, File pack) throws InterruptedException {
		View panel = panel(library, 0, 0);
		longPress(panel);
		tap(panel, R.id.open);
		pick((ListView) ShadowDialog.getLatestDialog().findViewById(700), pack.getName());
		// Import is done once the row of the first pack has stat 1.
		waitUntil(() -> stat(library, "NCE1", 1) == 1);
	}

	protected static File storage() {
		return Environment.getExternalStorageDirectory();
	}
}

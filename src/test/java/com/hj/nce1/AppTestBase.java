package com.hj.nce1;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.hj.nce1.core.AppState;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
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
		if (root.exists())
			Files.walk(root.toPath()).sorted(Comparator.reverseOrder()).map(java.nio.file.Path::toFile)
					.filter(f -> !f.equals(root)).forEach(File::delete);
		root.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(root.toPath());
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
		if (menu == null) {
			menu = new org.robolectric.fakes.RoboMenu(library);
			library.onCreateOptionsMenu(menu);
		}
		library.onMenuItemSelected(0, menu.findItem(id));
		idle();
	}

	protected static AlertDialog latestDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static String toast() {
		return String.valueOf(ShadowToast.getTextOfLatestToast());
	}

	protected Library start() {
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
			Thread.sleep(20);
		}
	}
}

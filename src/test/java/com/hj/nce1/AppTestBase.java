package com.hj.nce1;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.function.BooleanSupplier;

/** Starts the app as its launcher does and waits for its tasks and threads. */
public abstract class AppTestBase {
	protected ActivityController<Library> controller;

	@Before
	public void runTasksInline() {
		// AsyncTask bodies run where execute() is called; their results still go through the
		// main looper, as on a device.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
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

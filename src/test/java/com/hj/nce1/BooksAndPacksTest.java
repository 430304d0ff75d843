/*
 * Robolectric tests for the book screens of Library. They cover swiping the WorkSpace between
 * books, the long-press action rows of each pack panel, downloads from the stub server and from
 * failing servers, and imports through the file picker and its scan. They also cover deleting and
 * opening a ready pack, and AppState's lesson numbering. Packs are built by LessonPacks into a
 * temporary served folder or into external storage. A pack counts as ready once the books table's
 * stat for its book and first lesson is 1, and the tests poll for that because unpacking finishes
 * after the click.
 */
package com.hj.nce1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.nce1.core.AppState;
import com.hj.nce1.core.DigitBitmaps;
import com.hj.nce1.lesson.Level;
import com.hj.nce1.lesson.Progress;
import com.hj.nce1.view.WorkSpace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** Book screens, pack panels, download, import, delete, open. */
@RunWith(RobolectricTestRunner.class)
public class BooksAndPacksTest extends AppTestBase {

	/**
	 * All events share one down time so they read as one gesture, at y 200, while uptimeMillis
	 * keeps the event times increasing.
	 */
	private static MotionEvent touch(long down, int action, float x) {
		return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 200, 0);
	}

	@Test
	public void swipeShowsTheNextBookAndTheNextStartOpensOnIt() {
		Library library = start();
		WorkSpace workSpace = (WorkSpace) library.findViewById(R.id.work_space);
		long down = SystemClock.uptimeMillis();
		// The finger goes from 280 to 60 in 40 px moves, 220 px leftward, which is enough travel
		// for the release to move to screen 1.
		workSpace.dispatchTouchEvent(touch(down, MotionEvent.ACTION_DOWN, 280));
		for (float x = 260; x >= 60; x -= 40)
			workSpace.dispatchTouchEvent(touch(down, MotionEvent.ACTION_MOVE, x));
		workSpace.dispatchTouchEvent(touch(down, MotionEvent.ACTION_UP, 60));
		idle();

		assertEquals(1, workSpace.getCurrentScreen());
		// The selected tab background and the book number image follow the new screen.
		assertEquals(R.drawable.tab_select,
				shadowOf(library.tabIcons[1].getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.tab_deselect,
				shadowOf(library.tabIcons[0].getBackground()).getCreatedFromResId());
		assertSame(DigitBitmaps.bookNumbers[1],
				((android.graphics.drawable.BitmapDrawable) library.bookNumberView.getDrawable()).getBitmap());

		// The screen reached by the swipe is where a new activity opens.
		controller.pause().stop().destroy();
		Library again = start();
		assertEquals(1, ((WorkSpace) again.findViewById(R.id.work_space)).getCurrentScreen());
	}

	@Test
	public void longPressShowsTheActionsOfOnePanelAtATime() {
		Library library = start();
		View first = panel(library, 0, 0), second = panel(library, 0, 1);
		// Showing one panel's actions hides another's, and a second long press on the same panel
		// hides its row.
		longPress(first);
		assertTrue(shows(first, R.id.UnreadyLayout));
		// the book screen lays the row out when it shows
		assertTrue(first.findViewById(R.id.UnreadyLayout).getWidth() > 0);
		longPress(second);
		assertFalse(shows(first, R.id.UnreadyLayout));
		assertTrue(shows(second, R.id.UnreadyLayout));
		longPress(second);
		assertFalse(shows(second, R.id.UnreadyLayout));
	}

	/**
	 * Builds the pack for lessons first..last of the level under resource/nce/android in a new
	 * temporary folder, which serves as the files root.
	 */
	private static File served(int level, int first, int last) throws IOException {
		File files = Files.createTempDirectory("files").toFile();
		LessonPacks.build(new File(files, "resource/nce/android"), level, first, last);
		return files;
	}

	/**
	 * Polls until a showing dialog's message starts with the file size text, since the size only
	 * arrives after the download request.
	 */
	private static AlertDialog sizePrompt() throws InterruptedException {
		waitUntil(() -> latestDialog() != null && latestDialog().isShowing()
				&& String.valueOf(shadowOf(latestDialog()).getMessage()).startsWith("该文件的大小为"));
		return latestDialog();
	}

	/** Download button, then yes to the size prompt. */
	private static void confirmDownload(View panel) throws InterruptedException {
		longPress(panel);
		tap(panel, R.id.save);
		sizePrompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	@Test
	public void downloadAsksForTheSizeThenUnpacksAndTheBookIsReady() throws Exception {
		server(DATA, served(1, 1, 24));
		Library library = start();
		View panel = panel(library, 0, 0);
		// the size prompt formats the size under a locale that writes a decimal comma too
		java.util.Locale locale = java.util.Locale.getDefault();
		java.util.Locale.setDefault(java.util.Locale.GERMANY);
		try {
			confirmDownload(panel);
		} finally {
			java.util.Locale.setDefault(locale);
		}
		// While the download runs, the panel shows its cancel row.
		assertTrue(shows(panel, R.id.cancelLayout));

		// The 24-lesson pack holds 12 pairs, so NCE1012 is its last lesson file.
		waitUntil(() -> stat(library, "NCE1", 1) == 1);
		assertTrue(new File(AppState.resDir, "NCE1/NCE1012.dat").isFile());
		longPress(panel);
		assertTrue(shows(panel, R.id.readyLayout));
	}

	@Test
	public void aDownloadThatFailsSaysSoAndThePanelIsUnreadyAgain() throws Exception {
		// a file server that sends no length
		HttpServer chunked = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 5);
		// A response length of 0 sends a chunked body with no length, and the app ends that
		// download with the connection failure toast.
		chunked.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(new byte[100]);
			exchange.close();
		});
		chunked.start();
		Library library = start();
		View panel = panel(library, 0, 0);
		try {
			longPress(panel);
			tap(panel, R.id.save);
			waitUntil(() -> toast().equals("连接失败"));
		} finally {
			// Stopping in finally frees the port even when the wait times out.
			chunked.stop(0);
		}
		longPress(panel);
		assertTrue(shows(panel, R.id.UnreadyLayout));

		// the pack can't be written where it is saved
		ShadowToast.reset();
		server(DATA, served(1, 25, 48));
		// A directory named like the pack's temporary file makes the write fail, which also ends
		// in the connection failure toast.
		new File(AppState.storageDir, "NCE1_25_48.hj.tmp").mkdirs();
		panel = panel(library, 0, 1);
		confirmDownload(panel);
		waitUntil(() -> toast().equals("连接失败"));
		longPress(panel);
		assertTrue(shows(panel, R.id.UnreadyLayout));
	}

	@Test
	public void cancelStopsTheDownload() throws Exception {
		server(DATA, served(1, 1, 24));
		Library library = start();
		View panel = panel(library, 0, 0);
		confirmDownload(panel);
		longPress(panel);
		assertTrue(shows(panel, R.id.notReadyLayout));
		tap(panel, R.id.Cancel);

		// The check is that nothing more arrives, so the test sleeps a fixed time and then expects
		// stat 0 and no lesson file.
		Thread.sleep(1500);
		idle();
		assertEquals(0, stat(library, "NCE1", 1));
		assertFalse(new File(AppState.resDir, "NCE1/NCE1001.dat").exists());
		longPress(panel);
		assertTrue(shows(panel, R.id.UnreadyLayout));
	}

	@Test
	public void packsPastTheThirdNeedLoginAndDownloadAfterIt() throws Exception {
		// The pack for 73-96 is the fourth panel, index 3, which asks for a login before
		// downloading.
		server(DATA, served(1, 73, 96));
		Library library = start();
		View panel = panel(library, 0, 3);
		longPress(panel);
		tap(panel, R.id.save);
		AlertDialog prompt = latestDialog();
		assertEquals("下载这本书需要登录，现在登录吗？", shadowOf(prompt).getMessage().toString());
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Fills the login dialog, whose positive button logs in and lets the download reach the
		// size prompt.
		library.userNameEdit.setText("reader");
		library.passwordEdit.setText("secret1");
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();

		assertTrue(AppState.loggedIn);
		sizePrompt();
	}

	@Test
	public void downloadWithoutNetworkOrServerGivesItsToast() throws Exception {
		// With no server started, the request fails with the connection toast.
		Library library = start();
		View panel = panel(library, 0, 0);
		longPress(panel);
		tap(panel, R.id.save);
		waitUntil(() -> toast().equals("连接失败"));
		longPress(panel);
		assertTrue(shows(panel, R.id.UnreadyLayout));

		ConnectivityManager manager = (ConnectivityManager) library
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the check fails before any request, so the toast is there at
		// once without polling.
		shadowOf(manager).setActiveNetworkInfo(null);
		tap(panel, R.id.save);
		assertEquals("网络不可用", toast());
	}

	@Test
	public void importBrowsesChecksTheNameScansAndUnpacks() throws Exception {
		// One pack sits at the storage root and one in the books folder, for browsing and for
		// scanning.
		LessonPacks.build(storage(), 1, 1, 24);
		LessonPacks.build(new File(storage(), "books"), 1, 25, 48);
		Library library = start();
		View panel = panel(library, 0, 0);
		longPress(panel);
		tap(panel, R.id.open);
		Dialog picker = ShadowDialog.getLatestDialog();
		// 700 is the picker's list view id and 500 its scan button id.
		ListView list = (ListView) picker.findViewById(700);
		int rootRows = list.getAdapter().getCount();

		pick(list, "books");
		assertEquals(1, list.getAdapter().getCount());
		// From the panel for lessons 1-24, the pack for 25-48 is refused by its name.
		pick(list, "NCE1_25_48.hj");
		assertEquals("书本文件错误", toast());
		View scan = picker.findViewById(500);
		((ViewGroup) scan.getParent()).getChildAt(0).performClick();
		assertEquals(rootRows, list.getAdapter().getCount());

		// The scan names the pack it found in a dialog; the negative button declines it and the
		// scan ends with the done toast.
		scan.performClick();
		waitUntil(() -> latestDialog() != null && latestDialog().isShowing()
				&& String.valueOf(shadowOf(latestDialog()).getMessage()).contains("NCE1_1_24.hj"));
		latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitUntil(() -> toast().equals("扫描完毕"));

		// Picking the matching pack closes the picker and unpacks it, including the lesson list
		// file.
		pick(list, "NCE1_1_24.hj");
		assertFalse(picker.isShowing());
		waitUntil(() -> stat(library, "NCE1", 1) == 1);
		assertTrue(new File(AppState.resDir, "NCE1/NCE1list.bat").isFile());
	}

	@Test
	public void scanYesUnpacksAndCloseOrBackLeaveThePanelUnready() throws Exception {
		LessonPacks.build(new File(storage(), "books"), 1, 25, 48);
		Library library = start();
		View panel = panel(library, 0, 1);
		longPress(panel);
		tap(panel, R.id.open);
		Dialog picker = ShadowDialog.getLatestDialog();
		View scan = picker.findViewById(500);
		((ViewGroup) scan.getParent()).getChildAt(2).performClick();
		assertFalse(picker.isShowing());
		longPress(panel);
		assertTrue(shows(panel, R.id.UnreadyLayout));

		tap(panel, R.id.open);
		picker = ShadowDialog.getLatestDialog();
		// Back also closes the picker.
		picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(picker.isShowing());

		longPress(panel);
		tap(panel, R.id.open);
		ShadowDialog.getLatestDialog().findViewById(500).performClick();
		waitUntil(() -> latestDialog() != null && latestDialog().isShowing()
				&& String.valueOf(shadowOf(latestDialog()).getMessage()).contains("NCE1_25_48.hj"));
		// Yes to the scan result unpacks the found pack into panel 1's book, whose first lesson is
		// 25.
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitUntil(() -> stat(library, "NCE1", 25) == 1);
	}

	@Test
	public void deleteRemovesThePacksLessonsAndTheBookIsUnready() throws Exception {
		Library library = start();
		importPack(library, LessonPacks.build(storage(), 1, 1, 24));
		View panel = panel(library, 0, 0);
		longPress(panel);
		assertTrue(shows(panel, R.id.readyLayout));
		// close removes the unpacked lesson text and audio and resets stat to 0.
		tap(panel, R.id.close);

		assertFalse(new File(AppState.resDir, "NCE1/NCE1001.dat").exists());
		assertFalse(new File(AppState.resDir, "NCE1/NCE1012.mp3").exists());
		assertEquals(0, stat(library, "NCE1", 1));
		longPress(panel);
		assertTrue(shows(panel, R.id.UnreadyLayout));
	}

	@Test
	public void openingAReadyPackListsItsLessonsAndBackReturns() throws Exception {
		Library library = start();
		importPack(library, LessonPacks.build(storage(), 1, 1, 24));
		View panel = panel(library, 0, 0);
		// Tapping a ready page adds a lesson list as the flipper's second child: 12 rows, one per
		// lesson pair, so row 1 covers lessons 3-4.
		tap(panel, R.id.page);

		assertEquals(2, library.viewFlipper.getChildCount());
		ListView lessons = (ListView) library.viewFlipper.getChildAt(1).findViewById(R.id.listview);
		assertEquals(12, lessons.getAdapter().getCount());
		assertTrue(((TextView) ((ViewGroup) lessons.getAdapter().getView(1, null, lessons)).getChildAt(0))
				.getText().toString().equals("3-4. Title of lesson 2"));
		library.viewFlipper.getChildAt(1).findViewById(R.id.tag_list).performClick();
		assertEquals(1, library.viewFlipper.getChildCount());

		tap(panel, R.id.page);
		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(1, library.viewFlipper.getChildCount());
	}

	@Test
	public void aPackWithoutItsListFileDoesNotOpen() throws Exception {
		Library library = start();
		importPack(library, LessonPacks.build(storage(), 1, 1, 24));
		// Without the list file, opening shows the content error toast and adds nothing to the
		// flipper.
		new File(AppState.resDir, "NCE1/NCE1list.bat").delete();
		tap(panel(library, 0, 0), R.id.page);
		assertEquals("书本内容错误", toast());
		assertEquals(1, library.viewFlipper.getChildCount());
	}

	@Test
	public void lessonNumberingCountsPairsInTheFirstBook() {
		// NCE1 counts in pairs: lesson 25 is pair 13, and offset 2 gives NCE1015, while lessons
		// 25-48 make 12 pairs. NCE2 counts single lessons: 17 + 3 gives NCE2020, and 17-32 is 16
		// lessons.
		AppState.bookType = Level.NCE1;
		AppState.startNo = 25;
		AppState.endNo = 48;
		AppState.offset = 2;
		assertEquals("NCE1015", AppState.currentCode());
		assertEquals(12, AppState.lessonCount());
		AppState.bookType = Level.NCE2;
		AppState.startNo = 17;
		AppState.endNo = 32;
		AppState.offset = 3;
		assertEquals("NCE2020", AppState.currentCode());
		assertEquals(16, AppState.lessonCount());
		assertEquals(16, new Progress(Level.NCE1, 0, 121, 144, "").getCode());
		assertEquals(22, new Progress(Level.NCE2, 0, 17, 32, "").getCode());
	}
}

/*
 * Drives the app's server-facing features against the VendorServer. The server answers from the
 * DATA and FILES folders, or from temporary folders a test fills itself, and it keeps each usage
 * post in VendorServer.records. Tests open features through the options menu (item 3 logs in or
 * out, item 2 lists more apps), press dialog buttons and idle so posted work finishes. They then
 * check toasts, preferences, dialogs, started intents and server records. The last test calls
 * FileDownloader directly, to show that a download resumes from thread positions saved in
 * ThreadProgressStore.
 */
package com.hj.nce1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import com.hj.nce1.core.AppState;
import com.hj.nce1.core.DesCipher;
import com.hj.nce1.download.FileDownloader;
import com.hj.nce1.download.ThreadProgressStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stubserver.VendorServer;

/** Log in and out, more apps, update and statistics: the parts that talk to the vendor's servers. */
@RunWith(RobolectricTestRunner.class)
public class VendorServerTest extends AppTestBase {

	/**
	 * Menu item 3 opens the login dialog while logged out; remember is ticked so that a success
	 * stores the credentials.
	 */
	private static void logIn(Library library, String user, String password) {
		menu(library, 3);
		library.userNameEdit.setText(user);
		library.passwordEdit.setText(password);
		library.rememberCheck.setChecked(true);
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the login's posted result, which shows the toast the callers check next.
		idle();
	}

	@Test
	public void logInRemembersTheUserAndLogOutForgetsTheState() throws Exception {
		server(DATA, FILES);
		Library library = start();
		logIn(library, "reader", "secret1");

		assertTrue(AppState.loggedIn);
		assertEquals("登录成功", toast());
		assertEquals("已登录", library.optionsMenu.findItem(3).getTitle().toString());
		SharedPreferences prefs = library.getSharedPreferences("DownloadSettings", 0);
		assertEquals("1001", prefs.getString("user_id", null));
		// The password is kept only in cipher form under the app key; decrypting it gives back
		// what was typed.
		assertEquals("secret1", DesCipher.decrypt(prefs.getString("password", ""), AppState.decryptKey));
		// The last record is the one posted after login, and it carries both the name and the id.
		Map<String, String> record = VendorServer.records.get(VendorServer.records.size() - 1);
		assertEquals("reader", record.get("user"));
		assertEquals("1001", record.get("userid"));

		// Once logged in, the same menu item logs out.
		menu(library, 3);
		assertFalse(AppState.loggedIn);
		assertEquals("已退出登录", toast());
	}

	@Test
	public void logInRefusalsGiveTheirToasts() throws Exception {
		server(DATA, FILES);
		Library library = start();
		// Each refusal leaves the user logged out, so every call reopens the dialog through menu
		// item 3.
		logIn(library, "", "secret1");
		assertEquals("请输入用户名", toast());
		logIn(library, "reader", "");
		assertEquals("请输入密码", toast());
		logIn(library, "reader", "wrong");
		assertEquals("用户名或密码错误", toast());
		// With the server stopped, even a correct login gets no answer, so the error toast
		// replaces the refusals above.
		VendorServer.stop();
		logIn(library, "reader", "secret1");
		assertEquals("登录出错，请稍后再试", toast());
		assertFalse(AppState.loggedIn);
	}

	@Test
	public void moreAppsListsTheServersAppsWithIconsAndOpensTheLink() throws Exception {
		server(DATA, FILES);
		Library library = start();
		menu(library, 2);
		// The server's list holds two apps, one row each.
		assertEquals(2, library.itemList.getAdapter().getCount());
		View row = library.itemList.getChildAt(0);
		ImageView icon = (ImageView) row.findViewById(R.id.icon);
		// Each icon starts as default_flag and changes once its image arrives, so the test waits
		// for that before clicking.
		waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.default_flag);

		row.performClick();
		Intent intent = shadowOf(library).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://files.example/app/cards.html", intent.getDataString());

		// no app opens the link, and the row names no second address
		shadowOf(library.getApplication()).checkActivities(true);
		// With activity checks on, Robolectric throws ActivityNotFoundException for an intent
		// nothing resolves, so this click passes only if the app handles that and starts nothing.
		row.performClick();
		assertEquals(null, shadowOf(library).getNextStartedActivity());
	}

	@Test
	public void moreAppsWithoutNetworkOrWithABadReplyGiveTheirToasts() throws Exception {
		File data = Files.createTempDirectory("data").toFile();
		// An HTML body where JSON is expected makes the list load fail.
		Files.writeString(new File(data, "apps-android_nce.json").toPath(), "<html>busy</html>");
		server(data, FILES);
		Library library = start();
		menu(library, 2);
		assertEquals("加载失败，请重新加载", toast());

		ConnectivityManager manager = (ConnectivityManager) library
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing the active network info leaves the app with no connection for the second
		// attempt.
		shadowOf(manager).setActiveNetworkInfo(null);
		library.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		menu(library, 2);
		assertEquals("没有网络连接", toast());
	}

	/**
	 * Reads the next started activity as an APK install request and returns the file its URI
	 * points at.
	 */
	private static File installed(Library library) {
		Intent intent = shadowOf(library).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("application/vnd.android.package-archive", intent.getType());
		return new File(intent.getData().getPath());
	}

	@Test
	public void updateDownloadsTheNewerPackageAndHandsItToTheInstaller() throws Exception {
		server(DATA, FILES);
		Library library = start();
		// The update offer shows during startup with the DATA reply; a reply with ver 1 leaves no
		// dialog showing, as sameVersionOnTheServerShowsNoUpdate checks.
		AlertDialog dialog = latestDialog();
		assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
		assertEquals("Version 2: faster lesson downloads.", shadowOf(dialog).getMessage().toString());

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// The file handed to the installer must match the served APK byte for byte, and the
		// progress bar must be hidden afterwards.
		assertArrayEquals(Files.readAllBytes(new File(FILES, "app/nce1.apk").toPath()),
				Files.readAllBytes(installed(library).toPath()));
		assertEquals(View.INVISIBLE, library.findViewById(R.id.progress_bar).getVisibility());
	}

	@Test
	public void aFailedUpdateDownloadOffersRetry() throws Exception {
		// An empty files folder has nothing at the update URL, so the first download fails.
		File files = Files.createTempDirectory("files").toFile();
		server(DATA, files);
		Library library = start();
		latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		AlertDialog failed = latestDialog();
		assertEquals("下载失败", shadowOf(failed).getMessage().toString());

		new File(files, "app").mkdirs();
		Files.copy(new File(FILES, "app/nce1.apk").toPath(), new File(files, "app/nce1.apk").toPath());
		// Retry runs the download again, this time finding the copied APK.
		failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(installed(library).isFile());
	}

	@Test
	public void sameVersionOnTheServerShowsNoUpdate() throws Exception {
		File data = Files.createTempDirectory("data").toFile();
		Files.writeString(new File(data, "update-android_nce1.json").toPath(),
				"{\"ver\":\"1\",\"url\":\"http://files.example/app/nce1.apk\",\"desc\":\"same\"}");
		server(data, FILES);
		start();
		assertFalse(latestDialog().isShowing());
	}

	@Test
	public void startPostsTheUsageRecord() throws Exception {
		server(DATA, FILES);
		start();
		// Startup posts exactly one record, with app type, OS type and source fields plus phone
		// name and network type keys.
		assertEquals(1, VendorServer.records.size());
		Map<String, String> record = VendorServer.records.get(0);
		assertEquals("11", record.get("apptype"));
		assertEquals("1", record.get("ostype"));
		assertEquals("android_nce", record.get("source"));
		assertTrue(record.containsKey("phonename") && record.containsKey("nettype"));
	}

	@Test
	public void anInterruptedDownloadResumesFromTheSavedThreadPositions() throws Exception {
		File files = Files.createTempDirectory("files").toFile();
		// The fixed seed 7 makes the 100000 bytes the same on every run.
		byte[] content = new byte[100000];
		new Random(7).nextBytes(content);
		Files.write(new File(files, "pack.bin").toPath(), content);
		server(DATA, files);
		String url = "http://files.example/pack.bin";
		Context context = RuntimeEnvironment.getApplication();
		// Three threads take 100000/3 + 1 = 33334 bytes each: 0 to 33333, 33334 to 66667, and
		// 66668 to the end.
		int block = content.length / 3 + 1;
		// what an interrupted download leaves: each thread's position, and its bytes so far
		Map<Integer, Integer> positions = new HashMap<Integer, Integer>();
		// Positions are absolute offsets: thread 1 has 10000 bytes done, thread 2 is 20000 past
		// its start at 33334, and thread 3 sits at its own start, 66668, with nothing done.
		positions.put(1, 10000);
		positions.put(2, block + 20000);
		positions.put(3, 2 * block);
		// The same thread count 3 and value 11 go to the store, the downloader and the final load,
		// so that all three find the same saved rows.
		new ThreadProgressStore(context, 3).savePositions(url, positions, 11);
		File saveDir = Files.createTempDirectory("save").toFile();
		// The partial file carries the downloader's temp name, pack.bin.tmp, at full length, and
		// its done ranges hold zeros rather than the real bytes, so any re-download of them would
		// show.
		try (RandomAccessFile partial = new RandomAccessFile(new File(saveDir, "pack.bin.tmp"), "rw")) {
			partial.setLength(content.length);
			partial.write(new byte[10000]);
			partial.seek(block);
			partial.write(new byte[20000]);
		}

		FileDownloader downloader = new FileDownloader(context, url, saveDir, 3, 11);
		List<Integer> progress = new ArrayList<Integer>();
		// Every progress value is collected; the last must be the full 100000, which counts the
		// 30000 saved bytes as well as the ones fetched now.
		downloader.download(progress::add);

		byte[] result = Files.readAllBytes(new File(downloader.getTempPath()).toPath());
		for (int i = 0; i < content.length; i++) {
			// The saved ranges must still be zero, proving they were skipped, and every other byte
			// must equal the served content.
			boolean saved = i < 10000 || (i >= block && i < block + 20000);
			assertEquals("byte " + i, saved ? 0 : content[i], result[i]);
		}
		assertEquals(content.length, (int) progress.get(progress.size() - 1));
		// A finished download clears its saved positions.
		assertTrue(new ThreadProgressStore(context, 3).loadPositions(url, 11).isEmpty());
	}
}

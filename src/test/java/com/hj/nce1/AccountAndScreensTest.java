/*
 * Robolectric tests that drive Library through registration by mail and by mobile, the about
 * screen, sharing and the ad banner. The helpers open the register screen, fill its form and click
 * views. Every click is followed by a main-looper idle, so posted work has run before the asserts.
 * Registration names get a counter and a nanoTime suffix, so a name is only ever taken where a
 * test reuses it on purpose.
 */
package com.hj.nce1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.nce1.core.AdBanner;
import com.hj.nce1.core.AdDatePrefs;
import com.hj.nce1.core.AppState;
import com.hj.nce1.core.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** Register, about, share and the ad banner. */
@RunWith(RobolectricTestRunner.class)
public class AccountAndScreensTest extends AppTestBase {
	/**
	 * Counter shared by every test in the class; unique() joins it with nanoTime.
	 */
	private static int names;

	/**
	 * Menu item 3 opens a dialog, and its negative button is what leads to the register screen
	 * here.
	 */
	private static void openRegister(Library library) {
		menu(library, 3);
		latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
	}

	/**
	 * Sets the text only; unlike click it does not idle the looper.
	 */
	private static void type(Library library, int id, String text) {
		((EditText) library.findViewById(id)).setText(text);
	}

	private static void click(Library library, int id) {
		library.findViewById(id).performClick();
		idle();
	}

	/**
	 * Fills all five form fields with matching passwords and a fixed code, so only the name and
	 * the email vary between calls.
	 */
	private static void fill(Library library, String name, String email) {
		type(library, R.id.edit_username, name);
		type(library, R.id.edit_password, "pass1");
		type(library, R.id.edit_confirm_password, "pass1");
		type(library, R.id.edit_email, email);
		type(library, R.id.edit_code, "4321");
	}

	/**
	 * The counter keeps names distinct within a run and nanoTime keeps them distinct across runs.
	 */
	private static String unique() {
		return "learner" + (++names) + System.nanoTime();
	}

	@Test
	public void registerByMailShowsTheMailLinkAndDoneLogsIn() throws Exception {
		server(DATA, FILES);
		Library library = start();
		openRegister(library);
		// The register screen becomes the content view through its flipper.
		assertSame(library.registerView.getView(), library.findViewById(R.id.flipper));
		// next_button moves to page 1, the account form.
		click(library, R.id.next_button);
		assertEquals(1, library.registerView.flipper.getDisplayedChild());
		ImageView captcha = (ImageView) library.findViewById(R.id.img_captcha);
		// Keeps the first captcha drawable so the tap can be shown to load a different object.
		android.graphics.drawable.Drawable first = captcha.getDrawable();
		assertNotNull(first);
		captcha.performClick();
		idle();
		assertNotSame(first, captcha.getDrawable());

		String name = unique();
		fill(library, name, name + "@qq.com");
		// With an email and no mobile field, sending skips the SMS page and lands on page 3.
		click(library, R.id.resend_button);
		assertEquals(3, library.registerView.flipper.getDisplayedChild());
		click(library, R.id.open_resp_email_button);
		// Page 3's mail button opens the web mail site chosen from the email's domain.
		assertEquals("http://mail.qq.com", shadowOf(library).getNextStartedActivity().getDataString());

		// done_button returns to the main flipper and logs the new user in.
		click(library, R.id.done_button);
		assertSame(library.lastView, library.findViewById(R.id.view_flipper));
		assertTrue(AppState.loggedIn);
		assertEquals("登录成功", toast());
		// Saving the user name may finish after the click, so the preference is polled for up to
		// 20 s.
		waitUntil(() -> name.equals(library.getSharedPreferences("DownloadSettings", 0)
				.getString("user_name", null)));
	}

	@Test
	public void registrationChecksEachFieldInOrderAndRefusesATakenName() {
		Library library = start();
		openRegister(library);
		click(library, R.id.next_button);
		String[][] steps = { { "", "请输入用户名" }, { "u", "请输入密码" }, { "p", "请再次输入密码" },
				{ "c", "请输入邮箱" }, { "e", "请输入验证码" }, { "v", "两次输入的密码不一致" } };
		// fields[i] is the field typed at step i; index 0 is a placeholder because step 0 types
		// nothing.
		int[] fields = { 0, R.id.edit_username, R.id.edit_password, R.id.edit_confirm_password,
				R.id.edit_email, R.id.edit_code };
		for (int i = 0; i < steps.length; i++) {
			if (i > 0)
				type(library, fields[i], steps[i][0] + "@x.org");
			click(library, R.id.resend_button);
			assertEquals(steps[i][1], toast());
		}
		String name = unique();
		fill(library, name, "first@126.com");
		click(library, R.id.resend_button);
		click(library, R.id.open_resp_email_button);
		assertEquals("http://mail.126.com", shadowOf(library).getNextStartedActivity().getDataString());

		// Back from page 3 returns to the form on page 1.
		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(1, library.registerView.flipper.getDisplayedChild());
		// Reusing the name registered just before must be refused as taken.
		fill(library, name, "again@live.com");
		click(library, R.id.resend_button);
		assertEquals("用户名已被注册", toast());
		fill(library, unique(), "second@gmail.com");
		click(library, R.id.resend_button);
		click(library, R.id.open_resp_email_button);
		assertEquals("http://mail.google.com", shadowOf(library).getNextStartedActivity().getDataString());
	}

	@Test
	public void registerByMobileAsksForTheSmsCodeAndBackStepsThroughThePages() {
		Library library = start();
		openRegister(library);
		// back_to_first_button shows the mobile field, and with it sending also needs a mobile
		// number.
		click(library, R.id.back_to_first_button);
		assertEquals(View.VISIBLE, library.findViewById(R.id.edit_mobile_layout).getVisibility());
		fill(library, unique(), "phone@163.com");
		click(library, R.id.resend_button);
		assertEquals("请输入手机号", toast());
		type(library, R.id.edit_mobile, "13800000000");
		click(library, R.id.resend_button);
		// A mobile number leads to the SMS page 2 instead of page 3.
		assertEquals(2, library.registerView.flipper.getDisplayedChild());

		click(library, R.id.submit_number_button);
		assertEquals("请输入短信验证码", toast());
		// "12ab" is refused and "2468" then passes, moving on to page 3.
		type(library, R.id.edit_confirm_number, "12ab");
		click(library, R.id.submit_number_button);
		assertEquals("短信验证码错误", toast());
		type(library, R.id.edit_confirm_number, "2468");
		click(library, R.id.submit_number_button);
		assertEquals(3, library.registerView.flipper.getDisplayedChild());

		// Back walks from page 3 to page 1, skipping the SMS page, then from 1 to 0, then leaves
		// registration for the main flipper.
		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(1, library.registerView.flipper.getDisplayedChild());
		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals(0, library.registerView.flipper.getDisplayedChild());
		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertSame(library.lastView, library.findViewById(R.id.view_flipper));
	}

	@Test
	public void aboutShowsTheVersionAndTouchOrBackReturns() {
		Library library = start();
		menu(library, 1);
		TextView version = (TextView) library.findViewById(R.id.nce_app_version);
		assertEquals("版本：1.0", version.getText().toString());
		// The about screen is the first child of the window's content frame; touching it returns
		// to the main flipper.
		View about = version.getRootView().findViewById(android.R.id.content);
		((android.view.ViewGroup) about).getChildAt(0).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertSame(library.lastView, library.findViewById(R.id.view_flipper));
		// Back on the main screen asks to confirm leaving the app.
		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertEquals("确定退出吗？", shadowOf(latestDialog()).getMessage().toString());

		// With about open again, back only returns to the main flipper.
		menu(library, 1);
		library.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertSame(library.lastView, library.findViewById(R.id.view_flipper));
	}

	private static void assertShareChooser(Library library) {
		// Sharing goes through a chooser wrapping a SEND intent that carries the recommendation
		// text.
		Intent chooser = shadowOf(library).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("我在用这个英语课本应用学习，推荐给你！", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shareFromTheMenuAndFromTheTwentiethStart() {
		Library library = start();
		menu(library, 4);
		assertShareChooser(library);

		// With openTimes at 18, the next start only raises it to 19. The start after that is the
		// twentieth: it shows the share prompt and resets the count to 0.
		library.getSharedPreferences("DownloadSettings", 0).edit().putInt("openTimes", 18).commit();
		// Destroying first makes each start a fresh activity that reads and raises openTimes
		// again.
		controller.pause().stop().destroy();
		library = start();
		assertEquals(19, library.getSharedPreferences("DownloadSettings", 0).getInt("openTimes", 0));
		controller.pause().stop().destroy();
		library = start();
		AlertDialog prompt = latestDialog();
		assertEquals("喜欢这个应用吗？分享给朋友吧！", shadowOf(prompt).getMessage().toString());
		assertEquals(0, library.getSharedPreferences("DownloadSettings", 0).getInt("openTimes", -1));
		// The prompt's positive button leads to the same share chooser as the menu.
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertShareChooser(library);
	}

	@Test
	public void theAdShowsUntilClosedAndStaysHiddenThatDay() {
		// An old ad date means the ad was not shown today, so the banner appears.
		AdDatePrefs.setAdDate("20000101", org.robolectric.RuntimeEnvironment.getApplication());
		Library library = start();
		View ad = library.findViewById(R.id.ad_layout);
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertEquals("广告", ((TextView) ((android.view.ViewGroup) ad).getChildAt(0)).getText().toString());
		((android.view.ViewGroup) ad).getChildAt(1).performClick();
		assertEquals(View.GONE, ad.getVisibility());

		controller.pause().stop().destroy();
		library = start();
		assertEquals(View.GONE, library.findViewById(R.id.ad_layout).getVisibility());
	}

	@Test
	public void theAdCountsAsShownOnlyOnTheDayItWasClosed() {
		Library library = start();
		AdBanner banner = new AdBanner(new RelativeLayout(library), new RelativeLayout(library), library);
		// Yesterday (now minus 86,400,000 ms) does not count as shown; today's date in the same
		// yyyyMMdd format does.
		AdDatePrefs.setAdDate(DateUtils.formatDate(new Date(System.currentTimeMillis() - 86400000L), "yyyyMMdd"), library);
		assertFalse(banner.isAdShownToday());
		AdDatePrefs.setAdDate(DateUtils.formatDate(new Date(), "yyyyMMdd"), library);
		assertTrue(banner.isAdShownToday());
	}
}

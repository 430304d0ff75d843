/*
 * Main activity: it shows a splash screen, hosts the four-page workspace with its tab icons, runs
 * the options menu (about, app list, login or logout, share) and the login dialog, and handles
 * back-key navigation through nested screens. onCreate records the screen size and 320 x 480 based
 * scale factors in AppState, shows the splash and starts InitTask, while initView builds the main
 * screen from a view passed in. Overlay screens replace the content view and set appListShowing,
 * aboutShowing or registerShowing, which onKeyDown uses to return to lastView. Login state is kept
 * in AppState.loggedIn and in the DownloadSettings preferences, which LoginTask and SaveUserThread
 * also write, and statistics posts user and device details from them.
 */
package com.hj.nce1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.hj.nce1.core.AdBanner;
import com.hj.nce1.core.AdDatePrefs;
import com.hj.nce1.core.AppLog;
import com.hj.nce1.core.AppState;
import com.hj.nce1.core.Animations;
import com.hj.nce1.core.DateUtils;
import com.hj.nce1.core.DesCipher;
import com.hj.nce1.core.DigitBitmaps;
import com.hj.nce1.core.FontSizes;
import com.hj.nce1.core.StreamUtils;
import com.hj.nce1.view.LessonPanel;
import com.hj.nce1.view.LessonReaderView;
import com.hj.nce1.view.PageGridLayout;
import com.hj.nce1.view.RegisterView;
import com.hj.nce1.view.WorkSpace;
import com.mobclick.android.MobclickAgent;

import java.io.DataOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;

public class Library extends Activity {

	/**
	 * Static field, shared by every instance of this activity; it is reassigned each time initView
	 * runs.
	 */
	private static AdBanner banner;

	/**
	 * Wraps the text in a plain-text ACTION_SEND intent and shows the system chooser titled with
	 * R.string.choose, so the user picks the app that shares it; the share menu item and
	 * ShareClickListener both call this.
	 */
	final void shareText(String value) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_TEXT, value);
		intent.setType("text/plain");
		startActivity(Intent.createChooser(intent, getResources().getString(
				R.string.choose)));
	}

	/**
	 * Click handler for the ad close button: it stores today's date in yyyyMMdd form through
	 * AdDatePrefs, then hides the whole ad layout, so adBanner must already have been set by
	 * initView.
	 */
	public void closeAd(View v) {
		AdDatePrefs.setAdDate(DateUtils.formatDate(new Date(), "yyyyMMdd"),
				Library.this);
		adBanner.setVisibility(View.GONE);
	}

	/**
	 * One tab icon per workspace page, indexed like pageViews: favorites, lessons, articles, then
	 * lets-read, as filled in initView.
	 */
	ImageView[] tabIcons = new ImageView[4];
	ImageView bookNumberView;
	private RelativeLayout adBanner;
	/**
	 * The four pages must exist before initView adds them to the workspace; onDestroy releases
	 * each one.
	 */
	PageGridLayout[] pageViews = new PageGridLayout[4];
	private WorkSpace workSpace;

	Context context;
	int screenHeight;
	int screenWidth;

	/**
	 * The bg drawable is scaled to the screen width and to the height minus 45/480 of it, and the
	 * scaled copy is used only for its height; the returned ARGB_4444 bitmap starts transparent
	 * and holds just six clouds, three per row.
	 */
	public Bitmap getBackground() {
		Bitmap bitmap = DigitBitmaps.scaleBitmap(BitmapFactory.decodeResource(
				getResources(), R.drawable.bg), screenWidth, screenHeight
				- screenHeight * 45 / 480);
		final Bitmap background = Bitmap.createBitmap(screenWidth,
				bitmap.getHeight(), Bitmap.Config.ARGB_4444);

		// Cloud size is 11/40 of the width by 11/200 of the width, so a 320 px wide screen asks
		// for 88 x 17 (17.6 truncated).
		final Bitmap cloud = DigitBitmaps.scaleBitmap(
				BitmapFactory.decodeResource(getResources(), R.drawable.cloud),
				screenWidth * 11 / 40, screenWidth * 11 / 200);
		final Canvas canvas = new Canvas(background);
		final Paint paint = new Paint();
		// Columns start at 3/80, 57/160 and 27/40 of the width (12, 114 and 216 px on 320 x 480).
		// The first row's top is 0.3 of the width plus a ninth of the height (96 + 53 = 149 px
		// there); the second row uses two fifths of the height instead (96 + 192 = 288 px).
		canvas.drawBitmap(cloud, screenWidth * 3 / 80, screenWidth * 0.3f
				+ screenHeight / 9, paint);
		canvas.drawBitmap(cloud, screenWidth * 57 / 160, screenWidth * 0.3f
				+ screenHeight / 9, paint);
		canvas.drawBitmap(cloud, screenWidth * 27 / 40, screenWidth * 0.3f
				+ screenHeight / 9, paint);
		canvas.drawBitmap(cloud, screenWidth * 3 / 80, screenWidth * 0.3f
				+ screenHeight * 2 / 5, paint);
		canvas.drawBitmap(cloud, screenWidth * 57 / 160, screenWidth * 0.3f
				+ screenHeight * 2 / 5, paint);
		canvas.drawBitmap(cloud, screenWidth * 27 / 40, screenWidth * 0.3f
				+ screenHeight * 2 / 5, paint);
		canvas.save(Canvas.FULL_COLOR_LAYER_SAVE_FLAG);
		canvas.restore();
		return background;
	}

	Bitmap logoBitmap;

	/**
	 * Set when an overlay replaces the content view; onKeyDown checks them in this order and
	 * clears the one it closes.
	 */
	private boolean appListShowing = false;
	boolean aboutShowing = false;
	private boolean registerShowing = false;

	private View listPanel;
	ListView itemList;
	RelativeLayout listContainer;

	EditText userNameEdit, passwordEdit;
	CheckBox rememberCheck;

	/**
	 * Names used by showLoginDialog; other methods here, LoginTask and SaveUserThread spell the
	 * same file and keys as literals, so renaming one means changing all of them.
	 */
	private final String prefsName = "DownloadSettings";
	private final String keyUserName = "user_name", keyUserId = "user_id",
			keyPassword = "password", keyRemember = "remember",
			keyOpenTimes = "openTimes";

	/**
	 * Set to true when the app list is opened on a high-density display, and never reset to false
	 * here.
	 */
	boolean highDensity = false;

	/**
	 * Posts a form-encoded body to the stats service: the stored user name and id, the given MAC
	 * and phone name, fixed OS, app and source codes, and the current network type. The reply is
	 * only written to the debug log, and the method returns null on every path. It blocks on the
	 * network, so it must run off the main thread.
	 */
	public String getHttpPostResponse(String phoneModel, String mac) {
		try {
			String httpUrl = "http://stats.vendor.example/app/api/client_Utility.ashx?";
			SharedPreferences preferences = context.getSharedPreferences(
					"DownloadSettings", Context.MODE_PRIVATE);
			String userName = preferences.getString("user_name", null);
			String userId = preferences.getString("user_id", null);
			StringBuilder postLog = new StringBuilder();
			int randomNumber = 1;
			postLog.append("rnd").append("=").append(randomNumber);
			// User fields are added when either stored value exists; a name with no id makes
			// StringBuilder append the text userid=null.
			if (userName != null || userId != null) {
				postLog.append("&").append("user").append("=");
				try {
					// Only the user name is URL-encoded; the fallback uses the platform default
					// encoding.
					postLog.append(URLEncoder.encode(userName, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
					postLog.append(URLEncoder.encode(userName));
				}
				postLog.append("&").append("userid").append("=")
						.append(userId);
			}
			postLog.append("&").append("mac").append("=").append(mac);
			postLog.append("&").append("phonename").append("=")
					.append(phoneModel);
			int osType = 1;
			postLog.append("&").append("ostype").append("=").append(osType);
			int appId = 11;
			postLog.append("&").append("apptype").append("=").append(appId);
			int netType = FontSizes.getNetworkType(context);
			postLog.append("&").append("nettype").append("=").append(netType);
			String source = "android_nce";
			postLog.append("&").append("source").append("=").append(source);

			AppLog.debug("postLog=========", postLog.toString());
			try {
				URL url = new URL(httpUrl);
				HttpURLConnection con = (HttpURLConnection) url
						.openConnection();
				// Output must be enabled before connect() so the body can be written afterwards;
				// caches are bypassed and redirects followed.
				con.setDoOutput(true);
				con.setDoInput(true);
				con.setRequestMethod("POST");
				con.setUseCaches(false);
				con.setInstanceFollowRedirects(true);
				con.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");

				con.connect();
				DataOutputStream out = new DataOutputStream(
						con.getOutputStream());
				out.writeBytes(postLog.toString());
				out.flush();
				out.close();
				// Reading the input stream completes the exchange; the bytes are logged and then
				// dropped.
				byte[] bytes = StreamUtils.readAll(con.getInputStream());
				AppLog.debug("postLog=========", "value=" + new String(bytes));
				con.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			AppLog.error("error", e.toString());
		}
		return null;
	}

	public Library getLibrary() {
		return this;
	}

	/**
	 * Created lazily by RegisterClickListener and reused afterwards; onKeyDown reads its flipper
	 * to step back through the registration pages.
	 */
	public RegisterView registerView;

	/**
	 * Builds the main screen: the four pages go into the workspace, the saved page index picks the
	 * current page, that page's tab is highlighted and its book number shown, and the ad banner is
	 * created last.
	 */
	public void initView(final View view) {
		viewFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper);
		workSpace = (WorkSpace) view.findViewById(R.id.work_space);
		workSpace.setPageChangeListener(new PageChangeListener(this));
		final RelativeLayout bottomLayout = (RelativeLayout) view
				.findViewById(R.id.bottom_layout);
		// The bottom bar is 45 px on a 480 px tall screen and scales with height, e.g. 90 px at
		// 960 (lineScale 2).
		RelativeLayout.LayoutParams layoutparam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				(int) (45 * AppState.lineScale));
		bottomLayout.setLayoutParams(layoutparam);

		for (int i = 0; i < 4; i++)
			workSpace.addView(pageViews[i], screenWidth, screenHeight);

		SharedPreferences spf = context.getSharedPreferences(
				"DownloadSettings", Context.MODE_PRIVATE);
		// Defaults to page 0; a stored value must stay within 0 to 3 because it also indexes
		// tabIcons and bookNumbers below.
		int index = spf.getInt("screen", 0);
		workSpace.setCurrentScreen(index);

		final ImageView appIcon = (ImageView) view
				.findViewById(R.id.app_icon_button);
		appIcon.setImageBitmap(logoBitmap);
		appIcon.setBackgroundResource(R.drawable.bg);
		tabIcons[0] = (ImageView) view.findViewById(R.id.favorite_button);
		tabIcons[1] = (ImageView) view.findViewById(R.id.lesson_button);
		tabIcons[2] = (ImageView) view.findViewById(R.id.article_button);
		tabIcons[3] = (ImageView) view.findViewById(R.id.lets_read_button);
		tabIcons[workSpace.getCurrentScreen()]
				.setBackgroundResource(R.drawable.tab_bg);
		bookNumberView = (ImageView) view.findViewById(R.id.ad_close_button);
		bookNumberView.setImageBitmap(DigitBitmaps.bookNumbers[workSpace
				.getCurrentScreen()]);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Left margin is 260/320 of the width, e.g. 390 px on a 480 px wide screen.
		layoutParams.leftMargin = screenWidth * 260 / 320;
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		bookNumberView.setLayoutParams(layoutParams);
		final ProgressBar progressBar = (ProgressBar) view
				.findViewById(R.id.progress_bar);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) progressBar
				.getLayoutParams();
		// 40 x 40 px at 320 px wide, scaled by textScale like the other widths.
		lp.height = (int) (40 * AppState.textScale);
		lp.width = (int) (40 * AppState.textScale);
		progressBar.setLayoutParams(lp);

		adBanner = (RelativeLayout) view.findViewById(R.id.ad_layout);
		banner = new AdBanner(adBanner,
				(RelativeLayout) view.findViewById(R.id.image_layout), this);
	}

	public Menu optionsMenu;
	View lastView;

	/**
	 * Called with the new user name after registration: it restores the screen shown before the
	 * register view, marks the session as logged in, and relabels the third menu item, which holds
	 * the login entry. SaveUserThread then stores the name and sends statistics off the main
	 * thread.
	 */
	public void loginAfterRegister(final String userName) {
		setContentView(lastView);
		AppState.loggedIn = true;
		// optionsMenu stays null until the menu has been created once.
		if (optionsMenu != null) {
			optionsMenu.getItem(2).setTitle(R.string.logined);
			optionsMenu.getItem(2).setIcon(R.drawable.lesson_icon_downloaded);
		}
		final Toast toast = Toast.makeText(context, R.string.login_success,
				Toast.LENGTH_SHORT);
		toast.show();
		new SaveUserThread(this, userName).start();
	}

	private RelativeLayout splashLayout;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		// requestWindowFeature must come before any setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setType(2004);
		getWindow().setFormat(PixelFormat.RGBA_8888);
		context = this;
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		AppState.screenWidth = screenWidth;
		AppState.screenHeight = screenHeight;
		// Scale factors relative to a 320 x 480 layout, e.g. 480 x 800 gives textScale 1.5 and
		// lineScale about 1.67; later layout code multiplies sizes by them.
		AppState.textScale = screenWidth / 320f;
		AppState.lineScale = screenHeight / 480f;
		// Every launch starts logged out; stored credentials only prefill the login dialog.
		AppState.loggedIn = false;
		if (!FontSizes.isNetworkAvailable(this)) {
			Toast.makeText(this, R.string.network_unavailable, 1000).show();
		}
		splashLayout = new RelativeLayout(this);
		splashLayout.setBackgroundResource(R.drawable.splash_screen);
		// The splash remains the content until another view replaces it, and onKeyDown falls back
		// to it whenever lastView is null.
		setContentView(splashLayout);
		new InitTask(this).execute();
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		// Kept so that LoginTask and loginAfterRegister can relabel the login entry, which is item
		// index 2. The ids 1 to 4 match the cases in onMenuItemSelected.
		optionsMenu = menu;
		menu.add(0, 1, 1, R.string.action_about).setIcon(
				R.drawable.action_icon_about);
		menu.add(0, 2, 2, R.string.check_download).setIcon(
				R.drawable.action_icon_download);
		if (!AppState.loggedIn) {
			menu.add(0, 3, 3, R.string.login).setIcon(
					R.drawable.sw_lesson_icon_login);
		} else {
			menu.add(0, 3, 3, R.string.logined).setIcon(
					R.drawable.lesson_icon_downloaded);
		}
		menu.add(0, 4, 4, R.string.share).setIcon(R.drawable.action_icon_share);
		return true;
	}

	@Override
	protected void onDestroy() {
		for (int i = 0; i < 4; i++)
			if (pageViews != null && pageViews[i] != null)
				pageViews[i].releaseAll();
		super.onDestroy();
	}

	public ViewFlipper viewFlipper;
	LessonPanel loginCallback;

	/**
	 * Back closes the topmost overlay first (app list, then about, then register) and returns to
	 * lastView, or to the splash if lastView is null. Otherwise it works through the flipper: with
	 * one child it asks to exit, with two it pops back to the first, and with three it asks the
	 * reader to exit. Back is always consumed; other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			result = true;
			if (appListShowing) {
				if (lastView == null)
					setContentView(splashLayout);
				else
					setContentView(lastView);
				appListShowing = false;
			} else if (aboutShowing) {
				if (lastView == null)
					setContentView(splashLayout);
				else
					setContentView(lastView);
				aboutShowing = false;
			} else if (registerShowing) {
				if (registerView != null) {
					// On the first register page, back leaves registration. From page 1 it goes to
					// page 0, and from any other page it goes to page 1, using reverse animations
					// and then restoring the forward ones.
					if (registerView.flipper.getDisplayedChild() == 0) {
						if (lastView == null)
							setContentView(splashLayout);
						else
							setContentView(lastView);
						registerShowing = false;
					} else {

						registerView.flipper
								.setInAnimation(Animations.slideDown);
						registerView.flipper
								.setOutAnimation(Animations.slideLeft);
						if (registerView.flipper.getDisplayedChild() == 1)
							registerView.flipper.setDisplayedChild(0);
						else
							registerView.flipper.setDisplayedChild(1);
						registerView.flipper
								.setInAnimation(Animations.slideRight);
						registerView.flipper
								.setOutAnimation(Animations.slideUp);
					}
				}
			} else if (viewFlipper != null
					&& viewFlipper.getChildCount() == 1) {
				new AlertDialog.Builder(this)
						.setMessage(R.string.exit)
						.setPositiveButton(R.string.ok,
								new FinishClickListener(this))
						.setNegativeButton(R.string.cancel, null).show();
			} else if (viewFlipper != null
					&& viewFlipper.getChildCount() == 2) {
				// Animates back to the first child, then removes the second so the count drops to
				// one again.
				viewFlipper.setInAnimation(Animations.slideDown);
				viewFlipper.setOutAnimation(Animations.slideLeft);
				viewFlipper.showPrevious();
				viewFlipper.removeViewAt(1);
			} else if (viewFlipper != null
					&& viewFlipper.getChildCount() == 3) {
				final LessonReaderView readerView = (LessonReaderView) viewFlipper
						.getChildAt(2);
				readerView.exitReader();
			}
		} else
			result = super.onKeyDown(keyCode, event);
		return result;
	}

	@Override
	public boolean onMenuItemSelected(final int featureId,
			final MenuItem item) {

		switch (item.getItemId()) {
		default:
			break;
		// Shows the about layout with the version name appended to app_version; the flag set here
		// lets back return.
		case 1: {// about
			aboutShowing = true;
			final View view = View.inflate(getLibrary(),
					R.layout.app_about, null);
			setContentView(view);
			view.setOnTouchListener(new ContentTouchListener(this));
			final TextView textLabel = (TextView) view
					.findViewById(R.id.nce_app_version);
			PackageManager pm = getLibrary().getPackageManager();
			try {
				PackageInfo pk = pm.getPackageInfo(
						getLibrary().getPackageName(), 0);
				String version = getResources().getString(
						R.string.app_version)
						+ pk.versionName;
				textLabel.setText(version);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textLabel
					.getLayoutParams();
			// e.g. 192 px down on a 480 px tall screen.
			layoutParams.topMargin = screenHeight * 2 / 5;
			textLabel.setLayoutParams(layoutParams);
			break;
		}
		case 2: {
			appListShowing = true;
			// Inflated on first use and reused after that; the list loads only when a network is
			// available, but the panel is shown either way.
			if (listPanel == null) {
				listPanel = View.inflate(this,
						R.layout.course_list, null);
				itemList = (ListView) listPanel.findViewById(R.id.course_list);
				listContainer = (RelativeLayout) listPanel
						.findViewById(R.id.course_list_main_container);
			}
			DisplayMetrics displayMetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			if (displayMetrics.densityDpi == DisplayMetrics.DENSITY_HIGH)
				highDensity = true;
			if (FontSizes.isNetworkAvailable(this))
				new LoadAppListTask(this).execute();
			else
				Toast.makeText(this, R.string.no_network,
						Toast.LENGTH_SHORT).show();
			setContentView(listPanel);
			break;
		}
		case 3:
			// Logout only clears the in-memory flag and relabels the item; the stored name, id and
			// password stay in DownloadSettings.
			if (AppState.loggedIn) {
				final Toast toast = Toast.makeText(this,
						R.string.logouted_success, Toast.LENGTH_SHORT);
				toast.show();
				item.setTitle(getResources().getString(R.string.login));
				item.setIcon(R.drawable.sw_lesson_icon_login);
				AppState.loggedIn = false;
			} else {
				// Null means no lesson panel is waiting for the login result.
				showLoginDialog(null);
			}
			break;
		case 4: {
			shareText(getResources().getString(R.string.share_title));
		}
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	public void setRegisterState(boolean state) {
		registerShowing = state;
	}

	@Override
	public boolean onPrepareOptionsMenu(final Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		// workSpace is set together with viewFlipper in initView; a third flipper child is the
		// reader, whose playback is paused.
		if (viewFlipper != null) {
			if (viewFlipper.getChildAt(2) != null) {
				((LessonReaderView) viewFlipper.getChildAt(2))
						.pausePlayback();
			}
			workSpace.pause();
		}
		super.onStop();
	}

	/**
	 * Builds the login dialog; panel is kept in loginCallback for the lesson that asked for login.
	 * At 320 x 480 the dialog is 300 x 300 and it scales like the rest of the layout. LoginTask
	 * reads rememberCheck from here.
	 */
	public void showLoginDialog(LessonPanel panel) {
		this.loginCallback = panel;
		final SharedPreferences preferences = context.getSharedPreferences(
				"DownloadSettings", Context.MODE_PRIVATE);
		final AlertDialog d = new AlertDialog.Builder(context).create();
		final View view = View.inflate(context, R.layout.login, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(
				(int) (300 * AppState.textScale),
				(int) (300 * AppState.lineScale)));
		this.userNameEdit = (EditText) view
				.findViewById(R.id.login_user_name_edit);
		this.passwordEdit = (EditText) view
				.findViewById(R.id.login_password_edit);
		this.rememberCheck = (CheckBox) view.findViewById(R.id.clean_cache);
		d.setView(view);
		this.userNameEdit.setText(preferences.getString(this.keyUserName, ""));
		// The password is prefilled only when remember was stored as true; it is stored encrypted
		// with DesCipher and AppState.decryptKey.
		if (preferences.getBoolean(this.keyRemember, false)) {
			this.passwordEdit.setText(DesCipher.decrypt(
					preferences.getString(this.keyPassword, ""),
					AppState.decryptKey));
			this.rememberCheck.setChecked(preferences.getBoolean(
					this.keyRemember, false));
		}
		d.setOnKeyListener(new BackKeyListener(this));
		d.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(
				R.string.login), new SubmitClickListener(this));
		d.setButton(AlertDialog.BUTTON_NEGATIVE, getResources().getString(
				R.string.register), new RegisterClickListener(this));
		d.show();
	}

	/**
	 * Sends the usage report only when a network is available, using the Wi-Fi MAC and the model
	 * plus Android release as the phone name. The callers shown, LoginTask.doInBackground and
	 * SaveUserThread, run it off the main thread.
	 */
	public void statistics() {
		if (FontSizes.isNetworkAvailable(getLibrary())) {
			WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
			String mac = wifiManager.getConnectionInfo().getMacAddress();
			// 获取手机型号+版本号
			String phoneModel = Build.MODEL + " " + Build.VERSION.RELEASE;
			getHttpPostResponse(phoneModel, mac);
		}
	}
}

/*
 * Drives one lesson tile: it inflates the tile's layout, draws a cover with the lesson's number
 * range, and tracks a ready, unready, downloading or importing state. Clicks in onClick move that
 * state: save starts a DownloadTask or shows a register dialog, open shows a FilePickerView, close
 * either redraws the cover or deletes the lesson's files and flips the stored phase in the books
 * table, and Cancel stops the download. initViews must run before any method that touches the
 * views. The PageGridLayout callback must be set before clicks arrive, since onClick calls it
 * without a null check.
 */
package com.hj.nce1.view;

import android.app.AlertDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.hj.nce1.Library;
import com.hj.nce1.R;
import com.hj.nce1.core.Animations;
import com.hj.nce1.core.AppState;
import com.hj.nce1.core.BookDatabase;
import com.hj.nce1.core.DigitBitmaps;
import com.hj.nce1.core.FontSizes;
import com.hj.nce1.core.StateDrawables;
import com.hj.nce1.download.DownloadTask;
import com.hj.nce1.lesson.Level;
import com.hj.nce1.lesson.Progress;

import java.io.File;
import java.io.IOException;

/**
 * Single lesson panel UI container tracking item.
 */
public final class LessonPanel implements View.OnClickListener {
	/**
	 * Cast from the constructor's Context, so a Context that is not a Library fails with
	 * ClassCastException at construction.
	 */
	Library activity;
	private Progress lesson;

	/** Where lesson rendered into text picture resides. */
	private ImageView pageImage;
	private SeekBar progressBar;
	/** UI when lesson is not downloaded. */
	private RelativeLayout unreadyLayout;
	/** UI when lesson is downloading. */
	private RelativeLayout downloadingLayout;
	/** UI when lesson is downloaded. */
	private RelativeLayout downloadedLayout;
	/** UI hidden when the download is canceled or reset. */
	private RelativeLayout cancelLayout;
	/**
	 * Set by startDownload and kept after a cancel; showCurrentState reads its progress only in
	 * the downloading state.
	 */
	private DownloadTask downloader;
	/**
	 * Created anew on each open click in the unready state, with this panel as its listener.
	 */
	private FilePickerView importer;
	private PageGridLayout callback;

	/**
	 * Left null by the constructor when the lesson phase is neither 0 nor 1.
	 */
	private DownloadStatus state;
	private final String externalPath = Environment
			.getExternalStorageDirectory().getPath();

	/** Rendered lesson cover with its overlay. */
	private Bitmap pageBitmap;
	/** Overlay above lesson text picture. */
	private Bitmap statusImage;
	private View rootView;

	public LessonPanel(Context activity, Progress lesson) {
		this.activity = (Library) activity;
		this.lesson = lesson;
		// Phase 1 maps to ready and phase 0 to unready, the same mapping saveStatus applies after
		// toggling the phase.
		if (lesson.getPhase() == 1)
			this.state = DownloadStatus.ready;
		else if (lesson.getPhase() == 0)
			this.state = DownloadStatus.unready;
	}

	/**
	 * UI animation.
	 * 
	 * @param v
	 *            control to fade out
	 */
	public static void fadeOut(View v) {
		// Only visible views are animated and hidden, so a null or already hidden view is ignored;
		// this lets hideAllLayouts fade every layout without checking which one is showing.
		if ((v != null) && (v.getVisibility() == View.VISIBLE)) {
			v.startAnimation(Animations.fadeOut);
			v.setVisibility(View.GONE);
		}
	}

	/** UI animation. */
	public static void fadeIn(View v) {
		// There is no null or visibility check here, so the view must be non-null, and an already
		// visible view replays the animation.
		v.setVisibility(View.VISIBLE);
		v.startAnimation(Animations.fadeIn);
	}

	/** Initialize layout with items. */
	public final void initViews() {
		// Inflated with no parent, so the XML root's layout params are not applied until the view
		// is added to a container.
		rootView = View.inflate(activity, R.layout.lesson, null);
		rootView.setBackgroundColor(Color.TRANSPARENT);
		unreadyLayout = (RelativeLayout) rootView
				.findViewById(R.id.UnreadyLayout);
		downloadingLayout = (RelativeLayout) rootView
				.findViewById(R.id.notReadyLayout);
		downloadedLayout = (RelativeLayout) rootView
				.findViewById(R.id.readyLayout);
		cancelLayout = (RelativeLayout) rootView
				.findViewById(R.id.cancelLayout);
		// Sizes are base units times the shared scale factors: with textScale 1.5 and lineScale 2
		// the downloading layout becomes 123 by 72 pixels.
		RelativeLayout.LayoutParams RLParam = (RelativeLayout.LayoutParams) downloadingLayout
				.getLayoutParams();
		RLParam.width = (int) (82 * AppState.textScale);
		RLParam.height = (int) (36 * AppState.lineScale);
		downloadingLayout.setLayoutParams(RLParam);
		RelativeLayout.LayoutParams RLParam2 = (RelativeLayout.LayoutParams) downloadedLayout
				.getLayoutParams();
		RLParam2.height = (int) (36 * AppState.lineScale);
		RLParam2.width = (int) (82 * AppState.textScale);
		downloadedLayout.setLayoutParams(RLParam2);

		// Each of the four buttons gets a background built from two drawables and a 72 by 26 base
		// size; only save also gets margins of 5 scaled units on each side.
		Button close = (Button) rootView.findViewById(R.id.close);
		close.setBackgroundDrawable(StateDrawables.createButtonBackground(
				activity, R.drawable.button, R.drawable.buttonfocused));
		RelativeLayout.LayoutParams RLParam3 = (RelativeLayout.LayoutParams) close
				.getLayoutParams();
		RLParam3.width = (int) (72 * AppState.textScale);
		RLParam3.height = (int) (26 * AppState.lineScale);
		close.setLayoutParams(RLParam3);

		Button open = (Button) rootView.findViewById(R.id.open);
		open.setBackgroundDrawable(StateDrawables.createButtonBackground(
				activity, R.drawable.opendefault, R.drawable.openfocused));
		RelativeLayout.LayoutParams RLParam4 = (RelativeLayout.LayoutParams) open
				.getLayoutParams();
		RLParam4.width = (int) (72 * AppState.textScale);
		RLParam4.height = (int) (26 * AppState.lineScale);
		open.setLayoutParams(RLParam4);

		Button save = (Button) rootView.findViewById(R.id.save);
		save.setBackgroundDrawable(StateDrawables.createButtonBackground(
				activity, R.drawable.savedefault, R.drawable.savefocused));
		RelativeLayout.LayoutParams RLParam5 = (RelativeLayout.LayoutParams) save
				.getLayoutParams();
		RLParam5.width = (int) (72 * AppState.textScale);
		RLParam5.height = (int) (26 * AppState.lineScale);
		RLParam5.setMargins((int) (5 * AppState.textScale), 0,
				(int) (5 * AppState.textScale), 0);
		save.setLayoutParams(RLParam5);

		Button cancel = (Button) rootView.findViewById(R.id.Cancel);
		cancel.setBackgroundDrawable(StateDrawables.createButtonBackground(
				activity, R.drawable.canceldefault, R.drawable.cancelfocused));
		RelativeLayout.LayoutParams RLParam6 = (RelativeLayout.LayoutParams) cancel
				.getLayoutParams();
		RLParam6.width = (int) (72 * AppState.textScale);
		RLParam6.height = (int) (26 * AppState.lineScale);
		cancel.setLayoutParams(RLParam6);
		pageImage = (ImageView) rootView.findViewById(R.id.page);
		progressBar = (SeekBar) rootView.findViewById(R.id.progressBar);
		// The page image is clickable through this panel's onClick, which dispatches on the id
		// R.id.page.
		pageImage.setFocusable(true);
		pageImage.setOnClickListener(this);
		// The asset name is nce, then the level ordinal plus one, then the phase, then .png; a
		// level with ordinal 0 in phase 1 loads nce11.png. A missing asset is only logged and the
		// image stays as inflated.
		try {
			pageImage.setImageBitmap(BitmapFactory.decodeStream(activity
					.getResources()
					.getAssets()
					.open("nce"
							+ String.valueOf(lesson.getLevel().ordinal() + 1)
							+ lesson.getPhase() + ".png")));
		} catch (IOException e) {
			e.printStackTrace();
		}
		close.setOnClickListener(this);
		save.setOnClickListener(this);
		open.setOnClickListener(this);
		cancel.setOnClickListener(this);
		// The seek bar is display-only: it takes no focus or clicks and just shows progress set
		// through getProgressBar.
		progressBar.setFocusable(false);
		progressBar.setClickable(false);
		// Fresh params replace the XML ones, dropping any layout rules the bar had.
		RelativeLayout.LayoutParams RLParam7 = new RelativeLayout.LayoutParams(
				(int) (70 * AppState.textScale), (int) (12 * AppState.lineScale));
		progressBar.setLayoutParams(RLParam7);
	}

	public final void setCallback(PageGridLayout callback) {
		this.callback = callback;
	}

	/**
	 * The string must match a DownloadStatus constant exactly, or valueOf throws
	 * IllegalArgumentException.
	 */
	public final void setState(String state) {
		this.state = DownloadStatus.valueOf(state);
	}

	/** Refresh layout when the orientation changes. */
	public final void updateLayout(boolean landscape) {
		// Portrait builds new params for both views, replacing their XML rules, and pins the
		// unready layout below the page image, aligned to its right edge. Landscape only resizes
		// the existing params and keeps their rules.
		if (!landscape) {
			RelativeLayout.LayoutParams RLParam = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					(int) (82 * AppState.textScale),
					(int) (35 * AppState.lineScale));
			// In portrait the page is indented by two sevenths of the screen width, for example 200
			// pixels when the width is 700.
			RLParam.leftMargin = AppState.screenWidth * 2 / 7;
			layoutParams.addRule(RelativeLayout.ALIGN_RIGHT,
					pageImage.getId());
			layoutParams.addRule(RelativeLayout.BELOW,
					pageImage.getId());
			layoutParams.topMargin = (int) (11 * AppState.textScale);
			unreadyLayout.setLayoutParams(layoutParams);
			pageImage.setLayoutParams(RLParam);
		} else {
			RelativeLayout.LayoutParams RLParam3 = (RelativeLayout.LayoutParams) unreadyLayout
					.getLayoutParams();
			RLParam3.height = (int) (35 * AppState.lineScale);
			RLParam3.width = (int) (82 * AppState.textScale);
			RLParam3.topMargin = (int) (11 * AppState.textScale);
			unreadyLayout.setLayoutParams(RLParam3);
		}
	}

	/** Show the cached rendered lesson image. */
	public final void showCachedBitmap() {
		// pageBitmap is null until renderBitmap has run, so calling this earlier clears the image.
		pageImage.setImageBitmap(pageBitmap);
	}

	/** Render the lesson cover with its lesson range overlay. */
	public final void renderBitmap() {
		// The cover is 0.2125 by 0.3 of the screen width; with width 800 that is 170 by 240 pixels.
		// The status overlay below uses the same size so it lines up at 0,0.
		Bitmap textareaBitmap = Bitmap.createBitmap(
				(int) (AppState.screenWidth * 0.2125F), (int) (AppState.screenWidth * 0.3F),
				Config.ARGB_4444);
		// The canvas draws straight into textareaBitmap, which becomes pageBitmap at the end.
		Canvas canvas = new Canvas(textareaBitmap);
		try {
			// The same asset as in initViews is scaled to fill the bitmap; if it cannot be opened
			// the cover stays transparent and only the overlay is drawn.
			canvas.drawBitmap(DigitBitmaps.scaleBitmap(BitmapFactory
					.decodeStream(activity
							.getResources()
							.getAssets()
							.open("nce"
									+ String.valueOf(lesson.getLevel()
											.ordinal() + 1) + lesson.getPhase()
									+ ".png")), textareaBitmap.getWidth(),
					textareaBitmap.getHeight()), 0, 0, new Paint());
		} catch (IOException e) {
			e.printStackTrace();
		}
		Paint statusPaint = new Paint();
		// The overlay is built once and cached, so it keeps showing the start and end numbers
		// that held on the first render.
		if (statusImage == null) {
			Paint paint = new Paint();
			int width = (int) (AppState.screenWidth * 0.2125F),
			height = (int) (AppState.screenWidth * 0.3F);
			statusImage = Bitmap.createBitmap(width, height,
					Config.ARGB_4444);
			Canvas layerCanvas = new Canvas(statusImage);
			// With width 170 and height 240 the label sits at x 8, y 120 and the start number at x
			// 17, y 135; drawNumber's return value is used as the x for the dash, and the end
			// number starts 10 pixels after that.
			layerCanvas.drawBitmap(DigitBitmaps.lessonLabel, width / 20, height / 2, paint);
			int nextdigit = DigitBitmaps.drawNumber(lesson.getStartNo(), layerCanvas, width / 10, height / 2 + 15);
			paint.setTextSize(15);
			paint.setARGB(250, 250, 250, 250);
			paint.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.ITALIC));
			layerCanvas.drawText("-", nextdigit, height / 2 + 25, paint);
			DigitBitmaps.drawNumber(lesson.getEndNo(), layerCanvas, nextdigit + 10, height / 2 + 15);
			layerCanvas.save(Canvas.ALL_SAVE_FLAG);
			layerCanvas.restore();
		}
		canvas.drawBitmap(statusImage, 0, 0, statusPaint);
		canvas.save(Canvas.ALL_SAVE_FLAG);
		canvas.restore();
		// Each render replaces pageBitmap, which showCachedBitmap and the click paths then
		// display.
		pageBitmap = textareaBitmap;

	}

	public final ImageView getPageImage() {
		return pageImage;
	}

	public final PageGridLayout getCallback() {
		return callback;
	}

	public final View getRootView() {
		return rootView;
	}

	public final void saveStatus() {
		// The phase is toggled first so that the redraw and the stored stat both use the new
		// value; the cached overlay is reused, so only the cover asset changes with the phase.
		lesson.togglePhase();
		renderBitmap();
		pageImage.setImageBitmap(pageBitmap);
		// A new helper and writable connection are opened for each call and closed after the
		// single update.
		BookDatabase database = new BookDatabase(activity);
		SQLiteDatabase writableDatabase = database.getWritableDatabase();
		// Rows match on level name and start number, so the start number works as the key.
		writableDatabase.execSQL("update books set stat = ? where nce = ? and fro =?",
				new String[] { String.valueOf(lesson.getPhase()),
						lesson.getLevel().name(),
						String.valueOf(lesson.getStartNo()) });
		writableDatabase.close();
		// Any phase other than 1 becomes unready here, whereas the constructor leaves other phases
		// unset.
		if (lesson.getPhase() == 1)
			state = DownloadStatus.ready;
		else
			state = DownloadStatus.unready;
	}

	/**
	 * The importing state matches no case and shows nothing. While downloading, a toast shows
	 * progress as a whole percent: 0.456 from getProgress becomes 45%.
	 */
	public final void showCurrentState() {
		switch (state) {
		case ready:
			fadeIn(downloadedLayout);
			break;
		case unready:
			fadeIn(unreadyLayout);
			break;
		case downloading:
			fadeIn(downloadingLayout);
			if (downloader != null)
				Toast.makeText(activity,
						activity.getResources().getString(R.string.download_prefix_str)
								+ (int) (downloader.getProgress() * 100) + "%",
						Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/**
	 * cancelLayout is not faded here; the cancel paths fade it separately.
	 */
	public final void hideAllLayouts() {
		fadeOut(downloadedLayout);
		fadeOut(downloadingLayout);
		fadeOut(unreadyLayout);
	}

	public final void startDownload() {
		// The state is set before the task starts so showCurrentState and resetIfDownloading see
		// downloading at once; a new DownloadTask replaces any earlier one.
		state = DownloadStatus.downloading;
		downloader = new DownloadTask(activity,this);
		downloader.start();
	}

	public final void cancelDownload() {
		state = DownloadStatus.unready;
		fadeOut(cancelLayout);
		// The null check covers a cancel before any download has started.
		if (downloader != null)
			downloader.stop();
	}

	public final void resetIfDownloading() {
		// Unlike cancelDownload, this leaves the downloader running and only resets the UI state.
		if (state == DownloadStatus.downloading) {
			fadeOut(cancelLayout);
			state = DownloadStatus.unready;
		}
	}

	public final Progress getLesson() {
		return lesson;
	}

	public final SeekBar getProgressBar() {
		return progressBar;
	}

	public final RelativeLayout getCancelLayout() {
		return cancelLayout;
	}

	@Override
	public final void onClick(View v) {
		int key = v.getId();
		if (key == R.id.save) {
			// Save and open both hide every layout and clear the grid selection before checking
			// state, so in any other state the click only hides the layouts.
			hideAllLayouts();
			callback.clearSelection();
			switch (state) {
			case unready:
				// With no network the state stays unready, though its layout is already hidden.
				if (!FontSizes.isNetworkAvailable(activity)) {
					Toast.makeText(activity, R.string.network_unavailable,
							Toast.LENGTH_SHORT).show();
					return;
				}
				// The last decimal digit of the lesson number chooses the path: digits 0 to 3
				// download for anyone, higher digits ask users who are not logged in to register.
				int phase = lesson.getCode() % 10;
				// The two conditions are complementary, so exactly one of download or register
				// dialog runs: code 25 gives digit 5, so a logged-out user gets the dialog and a
				// logged-in user downloads.
				if (phase <= 3 || AppState.loggedIn)	{
					fadeOut(unreadyLayout);
					startDownload();
				}
				if (phase > 3 && !AppState.loggedIn) {
					AlertDialog registerDialog = new AlertDialog.Builder(activity)
							.create();
					registerDialog.setMessage(activity
							.getResources()
							.getString(R.string.register_tip));
					registerDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity
							.getResources().getString(R.string.assent_str),
							new LoginClickListener(this));
					registerDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity
							.getResources().getString(R.string.cancel_str),
							new CancelClickListener(this));
					registerDialog.show();
				}
				return;
			default:
				return;
			}
		} else if (key == R.id.open) {
			hideAllLayouts();
			callback.clearSelection();
			switch (state) {
			case unready:
				// Set to importing before the picker opens, so page clicks show the
				// page_open_failed toast until the state changes again.
				state = DownloadStatus.importing;
				importer = new FilePickerView(activity, lesson);
				importer.setListener(this);
				importer.show();
				break;
			default:
				return;
			}
		} else if (key == R.id.close) {
			// Any state but ready only redraws the cover. Ready deletes the lesson's files under
			// resDir and the level name, then clears the selection, hides the ready layout and
			// calls saveStatus to toggle and store the phase.
			if (state != DownloadStatus.ready) {
				renderBitmap();
				pageImage.setImageBitmap(pageBitmap);
			} else {
				File downloadedResourcesDirectory = new File(
						AppState.resDir + "/"
								+ lesson.getLevel().name());
				if (downloadedResourcesDirectory.exists()) {
					File[] files = downloadedResourcesDirectory.listFiles();
					// An empty or unlistable directory returns before saveStatus, so the phase is
					// not toggled; a missing directory skips deletion but still saves.
					if (files == null || files.length == 0)
						return;
					int passlesson;
					for (File f : files) {
						String filename = f.getName();
						// Only names starting with NCE and not ending in .bat count; the three
						// characters before the last dot are parsed, so NCE1_012.mp3 gives 12, and
						// names whose digits fail to parse are skipped.
						if (!filename.endsWith(".bat")
								&& filename.startsWith("NCE")) {
							try {
								passlesson = Integer.parseInt(filename
										.substring(filename.lastIndexOf(".") - 3,
												filename.lastIndexOf(".")));
								// NCE1 numbers are doubled before the range check, so file 012
								// counts as 24. The NCE1 check keeps files with the end number at
								// least double and the start number at most double, while the
								// other levels keep files from the start up to the end number.
								if (lesson.getLevel() == Level.NCE1) {
									// For an NCE1 lesson from 23 to 24, file 012 doubles to 24 and
									// is deleted, while 011 doubles to 22 and is kept.
									if (passlesson * 2 <= lesson.getEndNo()
											&& passlesson * 2 >= lesson
													.getStartNo())
										f.delete();
								} else if (passlesson >= lesson.getStartNo()
										&& passlesson <= lesson
												.getEndNo())
									f.delete();
							} catch (NumberFormatException e) {
							}
						}
					}
				}
				callback.clearSelection();
				fadeOut(downloadedLayout);
				// Errors from saveStatus, including database ones, are logged and not rethrown, so
				// the click handler still finishes.
				try {
					saveStatus();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if (key == R.id.Cancel) {
			// cancelDownload repeats the unready state and the cancelLayout fade (a no-op once
			// hidden), then stops the task if one exists.
			state = DownloadStatus.unready;
			callback.clearSelection();
			fadeOut(cancelLayout);
			fadeOut(downloadingLayout);
			cancelDownload();
		} else if (key == R.id.page) {
			// Ready opens the lesson with a LessonLoadTask, unready or downloading selects this
			// page in the grid, and importing or a null state shows the page_open_failed toast.
			if (state == DownloadStatus.ready)
			{
				LessonLoadTask task = new LessonLoadTask(this);
				task.execute();
			}
			else if (state == DownloadStatus.unready || state == DownloadStatus.downloading)
				callback.selectPage(v);
			else
				Toast.makeText(activity,
						activity.getResources().getText(R.string.page_open_failed),
						Toast.LENGTH_SHORT).show();
		}
	}

	public final RelativeLayout getUnreadyLayout() {
		return unreadyLayout;
	}

}

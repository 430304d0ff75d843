/*
 * Loads startup resources while a progress dialog is shown, then builds and displays the main
 * screen. onPreExecute runs on the UI thread and reads the four books' lesson progress from the
 * database. doInBackground decodes and scales asset bitmaps into DigitBitmaps, rebuilds the lists
 * if the first book has none, creates one PageGridLayout per book and fills the shared Animations
 * fields. onPostExecute shows the main layout and its pages, frees the digit bitmaps, and starts
 * the update check and the open counter.
 */
package com.hj.nce1;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;

import com.hj.nce1.core.Animations;
import com.hj.nce1.core.BookDatabase;
import com.hj.nce1.core.DigitBitmaps;
import com.hj.nce1.core.FontSizes;
import com.hj.nce1.lesson.Level;
import com.hj.nce1.lesson.Progress;
import com.hj.nce1.view.PageGridLayout;

import java.io.IOException;
import java.util.LinkedList;

/**
 * 初始化程序
 */
public final class InitTask extends AsyncTask {
	private Library library;
	private BookDatabase dbHelper;
	private LinkedList[] lessons;
	private ProgressDialog progressDialog;

	public InitTask(Library library) {
		this.library = library;
	}

	private Integer loadResources() {
		Context context = library.context;
		int screenWidth = library.screenWidth;
		int screenHeight = library.screenHeight;

		try {
			DigitBitmaps.lessonLabel = BitmapFactory.decodeStream(context
					.getResources().getAssets().open("lesson.png"));
			// The lesson label is shrunk to three quarters of its decoded size, with integer
			// division rounding down: 200 by 60 becomes 150 by 45.
			DigitBitmaps.lessonLabel = DigitBitmaps.scaleBitmap(
					DigitBitmaps.lessonLabel,
					DigitBitmaps.lessonLabel.getWidth() * 3 / 4,
					DigitBitmaps.lessonLabel.getHeight() * 3 / 4);
		} catch (IOException e2) {
			e2.printStackTrace();
		}

		DigitBitmaps.digits = new Bitmap[10];
		for (int i = 0; i < DigitBitmaps.digits.length; i++) {
			try {
				DigitBitmaps.digits[i] = BitmapFactory.decodeStream(context
						.getResources().getAssets().open("num" + i + ".png"));
				// Digits are scaled relative to the screen: on 480 by 800, the width is 480 / 40 =
				// 12 and the height is 800 * 13 / 480 = 21.
				DigitBitmaps.digits[i] = DigitBitmaps.scaleBitmap(
						DigitBitmaps.digits[i], screenWidth / 40,
						screenHeight * 13 / 480);
			} catch (IOException exc) {
				exc.printStackTrace();
			}
		}

		DigitBitmaps.bookNumbers = new Bitmap[4];
		for (int i = 1; i <= 4; i++) {
			try {
				// Book number images from files 1 to 4 go unscaled into slots 0 to 3. They stay
				// loaded after startup because PageChangeListener shows them by page index.
				DigitBitmaps.bookNumbers[i - 1] = BitmapFactory
						.decodeStream(context.getResources().getAssets()
								.open("num" + "_" + i + ".png"));
			} catch (IOException exc) {
				exc.printStackTrace();
			}
		}

		// An empty first-book list means the table held no rows, so all four lists come from
		// createBookLists instead.
		if (lessons[0].size() == 0) {
			lessons = dbHelper.createBookLists();
		}

		for (int i = 0; i < 4; i++) {
			library.pageViews[i] = new PageGridLayout(library.getLibrary(),
					lessons[i]);
			library.pageViews[i].renderBitmaps();
		}
		
		Library activity = library.getLibrary();

		// 淡入效果
		Animations.fadeIn = AnimationUtils.loadAnimation(activity,
				R.anim.fade_in);
		// 淡出效果
		Animations.fadeOut = AnimationUtils.loadAnimation(activity,
				R.anim.fade_out);
		Animations.slideUp = AnimationUtils.loadAnimation(activity,
				R.anim.slide_in_bottom);
		Animations.slideDown = AnimationUtils.loadAnimation(activity,
				R.anim.slide_out_bottom);
		Animations.slideRight = AnimationUtils.loadAnimation(activity,
				R.anim.slide_in_right);
		Animations.slideLeft = AnimationUtils.loadAnimation(activity,
				R.anim.slide_out_left);

		Animations.zoomIn = AnimationUtils.loadAnimation(activity, R.anim.zoom_in);
		Animations.zoomOut = AnimationUtils.loadAnimation(activity,
				R.anim.zoom_out);

		// 淡入效果
		Animations.quickFadeIn = new AlphaAnimation(0.0F, 1.0F);
		Animations.quickFadeIn.setDuration(300L);
		Animations.quickFadeIn.setFillAfter(true);

		// 淡出效果
		Animations.quickFadeOut = new AlphaAnimation(1.0F, 0.0F);
		Animations.quickFadeOut.setDuration(300L);
		Animations.quickFadeOut.setFillAfter(true);

		library.logoBitmap = library.getBackground();

		return 1;
	}

	protected final Object doInBackground(Object[] args) {
		return loadResources();
	}

	protected final void onPostExecute(Object obj) {
		Integer status = (Integer) obj;

		// The inflated layout is kept in lastView so other handlers can restore it as the content
		// view.
		library.lastView = View.inflate(library.getLibrary(), R.layout.main, null);
		library.initView(library.lastView);
		
		for (int i = 0; i < 4; i++) {
			library.pageViews[i].layoutPages();
			library.pageViews[i].showCachedBitmaps();
		}

		library.getLibrary().setContentView(library.lastView);

		// Digit bitmaps and the lesson label are dropped only after every page has been laid out
		// and shown.
		for (int i = 0; i < DigitBitmaps.digits.length; i++)
			DigitBitmaps.digits[i] = null;
		DigitBitmaps.lessonLabel = null;

		// The update check needs the network, while the open counter runs on every startup.
		if (FontSizes.isNetworkAvailable(library.getLibrary()))
			new UpdateCheckTask(library).execute(new Void[] {});

		new OpenCountTask(library).execute(new Void[] {});

		if (progressDialog != null)
			progressDialog.dismiss();

		super.onPostExecute(obj);
	}

	protected final void onPreExecute() {
		dbHelper = new BookDatabase(library.getLibrary());

		// 读取四册课程的进度
		LinkedList[] bookLists = new LinkedList[4];
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String[] columns = { "stat", "fro", "t", "url" };
		// Rows for NCE1 to NCE4 go to list indexes 0 to 3. Each list is sorted by the t column and
		// each row becomes a Progress of the matching Level.
		for (int i = 1; i <= 4; i++) {
			String levelName = "NCE" + i;
			bookLists[i - 1] = new LinkedList();
			Cursor cursor = db.query("books", columns, " nce = ?",
					new String[] { levelName }, null, null, "t", null);
			cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				int statIndex = cursor.getColumnIndex("stat");
				int froIndex = cursor.getColumnIndex("fro");
				int tIndex = cursor.getColumnIndex("t");
				int urlIndex = cursor.getColumnIndex("url");
				Level level = Level.valueOf(levelName);
				Progress progress = new Progress(level,
						cursor.getInt(statIndex), cursor.getInt(froIndex),
						cursor.getInt(tIndex), cursor.getString(urlIndex));
				bookLists[i - 1].add(progress);
				cursor.moveToNext();
			}
			cursor.close();
		}
		db.close();
		lessons = bookLists;

		// Both branches show the same kind of dialog and differ only in the message. The
		// first-launch text appears when the first book has no rows yet.
		if (lessons[0].size() == 0) {
			progressDialog = new ProgressDialog(library.getLibrary());
			progressDialog.setMessage("初次启动程序，正在加载中...");
			progressDialog.show();
		} else {
			progressDialog = new ProgressDialog(library.getLibrary());
			progressDialog.setMessage("正在加载...");
			progressDialog.show();
		}

		super.onPreExecute();
	}
}

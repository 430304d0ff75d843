/*
 * Builds the lesson file picker: a RelativeLayout shown in its own Dialog, holding a file list, a
 * status line and a bar with parent, scan and close buttons. The view holds the state that its
 * package-level helpers read and write: the current listing in files, the storage root, the
 * running scanner, the matched file and the Progress that names the file to look for. The parent
 * button replaces files and invalidates the adapter. The scan button starts a FileScanner that
 * reports back through handler. The close button calls setState on the panel given to setListener.
 */
package com.hj.nce1.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.nce1.R;
import com.hj.nce1.core.AppState;
import com.hj.nce1.core.DigitBitmaps;
import com.hj.nce1.core.StateDrawables;
import com.hj.nce1.lesson.Progress;

import java.io.File;

public final class FilePickerView extends RelativeLayout {
	/**
	 * Created in the constructor on the constructing thread; FileScanner sends name (4), match (3)
	 * and finished (5) messages here, so the UI updates run on that thread.
	 */
	Handler handler;
	Context context;
	/** 存储文件列表 */
	File[] files;
	/**
	 * Lesson panel set by setListener; closing the picker sets its state to "unready".
	 */
	LessonPanel listener;
	/** 存储文件根路径 */
	String storageRoot;
	/** 文件扫描功能线程 */
	FileScanner scanner;
	/**
	 * Used by the parent button as the current path when files is null or empty.
	 */
	String startPath;
	/**
	 * File whose name matched; the scanner sets it on its own thread just before sending message
	 * 3.
	 */
	File selectedFile;
	FileListAdapter fileAdapter;
	TextView statusText;
	/**
	 * Supplies the level and the start and end numbers from which the scanner builds the target
	 * file name.
	 */
	Progress lessonInfo;
	/**
	 * Created before any listener, so the close and key listeners built below can dismiss it.
	 */
	Dialog dialog;
	private Button parentButton;
	private Button closeButton;
	private Button scanButton;
	private ListView fileList;
	private RelativeLayout buttonBar;

	/**
	 * Must run on a thread with a Looper, normally the UI thread, because the handler is created
	 * here.
	 */
	public FilePickerView(Context context, Progress lessonInfo) {
		super(context, null);
		this.storageRoot = Environment.getExternalStorageDirectory().getPath();
		this.handler = new PickerMessageHandler(this);
		this.context = context;
		this.lessonInfo = lessonInfo;
		this.dialog = new Dialog(this.context, R.style.win_dialog);
		// The picker is 5/6 of the screen width wide and 7/8 of its height tall. The
		// background bitmap is scaled to the same size.
		setLayoutParams(new LayoutParams(AppState.screenWidth * 5 / 6,
				AppState.screenHeight * 7 / 8));
		// For a 480x800 screen, the picker and its scaled background are both 400 by 700 pixels.
		setBackgroundDrawable(new BitmapDrawable(DigitBitmaps.scaleBitmap(
				BitmapFactory.decodeResource(this.context.getResources(),
						R.drawable.dialogfilepickers), AppState.screenWidth * 5 / 6,
				AppState.screenHeight * 7 / 8)));
		// The first listing is the top level of the storage root; listFiles returns null when the
		// directory cannot be read.
		this.files = new File(this.storageRoot).listFiles();
		this.fileList = new ListView(this.context);
		this.statusText = new TextView(this.context);
		this.statusText.setVisibility(View.INVISIBLE);
		this.buttonBar = new RelativeLayout(this.context);
		this.parentButton = new Button(this.context);
		this.closeButton = new Button(this.context);
		this.scanButton = new Button(this.context);
		// Explicit ids let the RelativeLayout rules below place views relative to the list, the
		// status text and the scan button.
		this.fileList.setId(700);
		this.statusText.setId(600);
		this.scanButton.setId(500);
		this.parentButton
				.setBackgroundDrawable(StateDrawables.createButtonBackground(
						this.context, R.drawable.movetogparent_nor,
						R.drawable.movetogparent_pre));
		this.parentButton.setOnClickListener(new ParentDirClickListener(this));
		this.scanButton.setBackgroundDrawable(StateDrawables
				.createButtonBackground(this.context, R.drawable.filescan_nor,
						R.drawable.filescan_pre));
		this.scanButton.setOnClickListener(new ScanClickListener(this));
		this.closeButton.setBackgroundDrawable(StateDrawables
				.createButtonBackground(this.context, R.drawable.cancel_nor,
						R.drawable.cancel_pre));
		this.closeButton.setOnClickListener(new ClosePickerClickListener(this));
		// The scan button is centred in the bar at 67 by 25 scaled units; the parent button sits
		// to its left and close to its right, each 15 scaled units away.
		LayoutParams params3 = new LayoutParams((int) (67 * AppState.textScale),
				(int) (25 * AppState.lineScale));
		params3.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		LayoutParams params2 = new LayoutParams((int) (67 * AppState.textScale),
				(int) (25 * AppState.lineScale));
		params2.addRule(RelativeLayout.LEFT_OF, this.scanButton.getId());
		params2.rightMargin = (int) (15 * AppState.textScale);
		LayoutParams params1 = new LayoutParams((int) (67 * AppState.textScale),
				(int) (25 * AppState.lineScale));
		params1.addRule(RelativeLayout.RIGHT_OF, this.scanButton.getId());
		params1.leftMargin = (int) (15 * AppState.textScale);
		this.buttonBar.addView(this.parentButton, params2);
		this.buttonBar.addView(this.scanButton, params3);
		this.buttonBar.addView(this.closeButton, params1);
		this.fileAdapter = new FileListAdapter(this);
		this.fileList.setAdapter(this.fileAdapter);
		// A transparent cache hint stops the list from painting a solid colour over the bitmap
		// background while it scrolls.
		this.fileList.setCacheColorHint(Color.TRANSPARENT);
		this.fileList.setFocusable(false);
		this.fileList.setDivider(this.context.getResources().getDrawable(
				R.drawable.water_bg));
		this.fileList.setOnItemClickListener(new FileItemClickListener(this));
		// The list is 7/9 of the screen wide and 7/16 tall; on a 480x800 screen that is 373 by 350
		// pixels.
		LayoutParams params = new LayoutParams(AppState.screenWidth * 7 / 9,
				AppState.screenHeight * 7 / 16);
		// The status text sits below the list and the button bar below the status text.
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		params.topMargin = AppState.screenHeight / 50;
		LayoutParams params4 = new LayoutParams(AppState.screenWidth * 7 / 8,
				(int) (25 * AppState.lineScale));
		params4.leftMargin = (int) (20 * AppState.textScale);
		params4.addRule(RelativeLayout.BELOW, this.fileList.getId());
		LayoutParams params5 = new LayoutParams(AppState.screenWidth * 4 / 5,
				LayoutParams.WRAP_CONTENT);
		params5.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		params5.addRule(RelativeLayout.BELOW, this.statusText.getId());
		addView(this.fileList, params);
		addView(this.statusText, params4);
		addView(this.buttonBar, params5);
		// The whole layout becomes the dialog's content; back-key handling is handed to
		// DismissOnBackKeyListener.
		this.dialog.setContentView(this);
		this.dialog.setOnKeyListener(new DismissOnBackKeyListener(this));
	}

	public final Dialog getDialog() {
		return this.dialog;
	}

	public final void setListener(LessonPanel lessonPanel) {
		this.listener = lessonPanel;
	}

	/**
	 * Each call shows the same Dialog and view built in the constructor.
	 */
	public final void show() {
		this.dialog.show();
	}
}

/*
 * Horizontal pager built on MyFlipper. The intercept step claims a touch once it moves farther
 * than the system touch slop. The touch handler then scrolls the content with the finger, and on
 * release snaps one screen forward or back when the finger travelled more than a quarter of the
 * width. Each snap reports currentScreen to the PageSelectListener, while setCurrentScreen jumps
 * without telling it. pause stores currentScreen under "screen" in the DownloadSettings
 * preferences.
 */
package com.hj.nce1.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Pager of full-width screens: a swipe moves to the next or previous screen, and every snap tells
 * the page listener the new index.
 */
public class WorkSpace extends MyFlipper {
	private PageSelectListener pageListener;
	private float downX;
	private boolean dragging;
	private final int touchSlop;

	public WorkSpace(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public final void setPageChangeListener(PageSelectListener listener) {
		pageListener = listener;
	}

	public final int getCurrentScreen() {
		return currentScreen;
	}

	/** Shows the screen at once, without telling the listener. */
	public final void setCurrentScreen(int index) {
		// Clamps the index into 0..childCount-1: index 5 with 3 children shows screen 2. With no
		// children, min gives -1 and max turns it into 0.
		currentScreen = Math.max(0, Math.min(index, getChildCount() - 1));
		scrollTo(currentScreen * getWidth(), 0);
	}

	@Override
	public void snapToScreen(int whichScreen) {
		// The listener gets currentScreen as the superclass snap leaves it.
		super.snapToScreen(whichScreen);
		if (pageListener != null)
			pageListener.onIndexSelected(currentScreen);
	}

	/** Keeps the current screen for the next start. */
	public final void pause() {
		SharedPreferences.Editor editor = getContext().getSharedPreferences(
				"DownloadSettings", Context.MODE_PRIVATE).edit();
		editor.putInt("screen", currentScreen);
		editor.commit();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			dragging = false;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getX() - downX) > touchSlop) {
			dragging = true;
		}
		// True once a move passed the slop, so the rest of the gesture goes to onTouchEvent
		// instead of the children.
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int width = getWidth();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// The offset is the screen's left edge plus the finger's travel: on screen 1 of width
			// 480, a drag 100 px left gives 580. The next line keeps it within
			// 0..(children-1)*width.
			int x = currentScreen * width + (int) (downX - ev.getX());
			scrollTo(Math.max(0, Math.min(x, (getChildCount() - 1) * width)), 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			float delta = downX - ev.getX();
			int target = currentScreen;
			// The travel must exceed a quarter width (integer division): width 480 needs more than
			// 120 px, otherwise the release snaps back to the same screen.
			if (delta > width / 4)
				target++;
			else if (delta < -width / 4)
				target--;
			snapToScreen(target);
			dragging = false;
			break;
		}
		return true;
	}
}

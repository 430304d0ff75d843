/*
 * Horizontal pager that lays its children side by side and shows one at a time by scrolling. Each
 * child is measured with the flipper's own specs, and the visible child is the one at
 * currentScreen times the width. snapToScreen starts a Scroller animation, and computeScroll
 * advances it frame by frame. onMeasure jumps straight to the current screen, and the starting
 * screen is read from the "Settings" preferences.
 */
package com.hj.nce1.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class MyFlipper extends ViewGroup {

    private Scroller scroller;
    /**
     * Index of the screen shown or being scrolled to. It is read from preferences in the
     * constructor and updated by the snapping methods.
     */
    int currentScreen;
    private int scrollOffset;
    private int scrollFactor;
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private boolean drawChildrenInOrder;

    /**
     * Opens the "Settings" preferences and sets the current screen to the
     * stored "screen" value, which is 0 by default.
     */
    public MyFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollOffset = 0;
        scrollFactor = 5;
        drawChildrenInOrder = false;
        prefs = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        scroller = new Scroller(context);
        currentScreen = prefs.getInt("screen", 0);
    }

    /**
     * Snaps to the first screen
     */
    public final void scrollToFirst() {
        // The expression always yields 0. With no children the min gives -1, and the max lifts it
        // back to 0.
        currentScreen = Math.max(0, Math.min(0, getChildCount() - 1));
        scrollTo(currentScreen * getWidth(), 0);
    }

    /**
     * Smoothly scrolls to a specific screen
     * @param whichScreen index of the screen, clamped to the existing children
     */
    public void snapToScreen(int whichScreen) {
        // Clamps to 0..childCount-1, so 7 with 3 children becomes 2. With no children the max
        // yields 0.
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        if (getScrollX() != (whichScreen * getWidth())) {
            final int delta = (whichScreen * getWidth()) - getScrollX();
            // The duration is twice the distance in milliseconds: at width 480, going from screen
            // 0 to 2 gives delta 960 and 1920 ms. currentScreen changes at once, before the scroll
            // finishes.
            scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
            currentScreen = whichScreen;
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // Called during drawing. While the Scroller is still running, it moves to the interpolated
        // position and posts another redraw, which keeps the animation going.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (drawChildrenInOrder) {
            final int count = getChildCount();
            for (int i = 0; i < count; i++) {
                final View v = getChildAt(i);
                drawChild(canvas, v, getDrawingTime() * 3);
            }
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childLeft = 0;
        int childCount = getChildCount();
        // Runs on every layout pass, so a screen whose content changed is laid out again. GONE
        // children take no horizontal space, so the children after them shift left.
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int childWidth = child.getMeasuredWidth();
                child.layout(childLeft, 0, childLeft + childWidth, child.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
        // Re-aligns the scroll with currentScreen after each measure, so a size change keeps the
        // same screen in view without animation.
        scrollTo(currentScreen * width, 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Unchanged positions are skipped, so no redraw is requested for them.
        if (getScrollX() != x || getScrollY() != y) {
            final int oldX = getScrollX();
            final int oldY = getScrollY();
            super.scrollTo(x, y);
            scrollOffset = scrollFactor * x;
            onScrollChanged(x, y, oldX, oldY);
            invalidate();
        }
    }
}

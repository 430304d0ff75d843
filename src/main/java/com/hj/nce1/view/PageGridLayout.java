package com.hj.nce1.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.hj.nce1.Library;
import com.hj.nce1.core.AppState;
import com.hj.nce1.lesson.Progress;

import java.util.LinkedList;

/**
 * Shows six LessonPanels in a grid of two rows and three columns. It also tracks which panel a
 * long press has selected. layoutPages must run before any selection, because it tags each page
 * image with its index and registers this view as its long-click listener. selectPage hides the
 * previous panel's layouts and shows the tapped panel's state, and repeated long presses on the
 * same panel alternate between hidden and shown. The remaining methods pass one call on to all six
 * panels.
 */
public final class PageGridLayout extends FrameLayout implements View.OnLongClickListener {
    private LessonPanel[] pages = new LessonPanel[6];
    private RelativeLayout[] cells = new RelativeLayout[6];
    private RelativeLayout.LayoutParams[] cellParams = new RelativeLayout.LayoutParams[6];
    /**
     * -1 means no panel is selected; otherwise this is the index 0 to 5 read from the pressed
     * image's tag.
     */
    private int selectedIndex = -1;
    /**
     * True when a repeat press on the selected panel has hidden it, so that the next press on that
     * panel shows it again.
     */
    private boolean selectedToggled = false;
    private Library library;

    /**
     * The list must hold at least six Progress entries; on a shorter list, get throws
     * IndexOutOfBoundsException.
     */
    public PageGridLayout(Library library, LinkedList list) {
        super(library, null);
        this.library = library;
        for (int i = 0; i < 6; i++) {
            this.pages[i] = new LessonPanel(library, (Progress) list.get(i));
        }
    }

    public final void layoutPages() {
        for (int i = 0; i < 6; i++) {
            this.pages[i].initViews();
            this.cellParams[i] = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            this.pages[i].setCallback(this);
            // selectPage reads this Integer tag back to find which panel was pressed.
            this.pages[i].getPageImage().setTag(Integer.valueOf(i));
            this.pages[i].getPageImage().setOnLongClickListener(this);
            // The root view id is the panel's index, 0 to 5.
            this.pages[i].getRootView().setId(i);
            this.cells[i] = new RelativeLayout(this.library);
        }
        // Row 0 sits at screenHeight/9 from the top and row 1 at 2*screenHeight/5. Example:
        // screenHeight 900 gives 100 and 360.
        for (int row = 0; row < 2; row++) {
            this.cellParams[(row * 3) + 0].leftMargin = (AppState.screenWidth * 3) / 40;
            this.cellParams[(row * 3) + 0].topMargin = ((1 - row) * AppState.screenHeight) / 9;
            this.cellParams[(row * 3) + 0].topMargin += (AppState.screenHeight * row * 2) / 5;
            this.pages[(row * 3) + 0].updateLayout(true);
            this.cells[(row * 3) + 0].addView(this.pages[(row * 3) + 0].getRootView(), this.cellParams[(row * 3) + 0]);
            addView(this.cells[(row * 3) + 0]);
            // The column offsets are 3/40, 37/94 and 17/40 of the width. Each cell is its own layer,
            // so panels can overlap.
            this.cellParams[(row * 3) + 1].leftMargin = (AppState.screenWidth * 37) / 94;
            this.cellParams[(row * 3) + 1].topMargin = ((1 - row) * AppState.screenHeight) / 9;
            this.cellParams[(row * 3) + 1].topMargin += (AppState.screenHeight * row * 2) / 5;
            this.pages[(row * 3) + 1].updateLayout(true);
            this.cells[(row * 3) + 1].addView(this.pages[(row * 3) + 1].getRootView(), this.cellParams[(row * 3) + 1]);
            addView(this.cells[(row * 3) + 1]);
            this.cellParams[(row * 3) + 2].leftMargin = (AppState.screenWidth * 17) / 40;
            this.cellParams[(row * 3) + 2].topMargin = ((1 - row) * AppState.screenHeight) / 9;
            this.cellParams[(row * 3) + 2].topMargin += (AppState.screenHeight * row * 2) / 5;
            // Only the third column passes false to updateLayout.
            this.pages[(row * 3) + 2].updateLayout(false);
            this.cells[(row * 3) + 2].addView(this.pages[(row * 3) + 2].getRootView(), this.cellParams[(row * 3) + 2]);
            addView(this.cells[(row * 3) + 2]);
        }
    }

    public final void selectPage(View view) {
        int index = ((Integer) view.getTag()).intValue();
        // With a panel already selected, its layouts are hidden first, whatever panel was pressed.
        if (this.selectedIndex >= 0) {
            this.pages[this.selectedIndex].hideAllLayouts();
            // The pressed panel is shown when it is a different panel, or when it is the same
            // panel and the last press hid it. For example, pressing panel 2 three times shows it,
            // then hides it, then shows it again.
            if ((index == this.selectedIndex && this.selectedToggled) || index != this.selectedIndex) {
                this.pages[index].showCurrentState();
                if (index != this.selectedIndex) {
                    this.selectedToggled = false;
                }
            }
            // Flipping the flag on every repeat press is what makes same-panel presses alternate.
            if (index == this.selectedIndex) {
                this.selectedToggled = !this.selectedToggled;
            }
        } else {
            this.pages[index].showCurrentState();
        }
        this.selectedIndex = index;
    }

    public final void renderBitmaps() {
        for (int i = 0; i < 6; i++) {
            this.pages[i].renderBitmap();
        }
    }

    public final void showCachedBitmaps() {
        for (int i = 0; i < 6; i++) {
            this.pages[i].showCachedBitmap();
        }
    }

    /**
     * Hides the selected panel and returns both fields to their initial state, so the next press
     * always shows its panel.
     */
    public final void clearSelection() {
        if (this.selectedIndex >= 0) {
            this.pages[this.selectedIndex].hideAllLayouts();
        }
        this.selectedIndex = -1;
        this.selectedToggled = false;
    }

    /**
     * Cancels the download of each of the six panels.
     */
    public final void releaseAll() {
        for (int i = 0; i < 6; i++) {
            this.pages[i].cancelDownload();
        }
    }

    public final boolean onLongClick(View view) {
        selectPage(view);
        // Returning true consumes the long press.
        return true;
    }
}

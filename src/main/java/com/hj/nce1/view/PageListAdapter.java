/*
 * Builds the rows of the lesson list from AppState. Each row is a framed title with a right arrow.
 * The row count comes from AppState.lessonCount(). NCE1 rows each cover two lessons and read their
 * title line at a halved index, while other books read one line per lesson. getItem returns null
 * and getItemId returns 0 for every position, so rows are identified only by their position.
 */
package com.hj.nce1.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hj.nce1.R;
import com.hj.nce1.core.AppState;
import com.hj.nce1.core.FontSizes;
import com.hj.nce1.lesson.Level;

import java.util.List;

public final class PageListAdapter extends BaseAdapter {
    final ReaderFrame owner;
    List items;

    public PageListAdapter(ReaderFrame readerFrame) {
        owner = readerFrame;
    }

    @Override
    public final int getCount() {
        return AppState.lessonCount();
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    /**
     * Each call builds a new row and does not reuse the recycled view. Sizes are fractions of
     * the screen width and height.
     */
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        String item;
        if (AppState.bookType == Level.NCE1) {
            // For example, startNo 1 and position 2 read line (4 + 1) / 2 = 2, the title shown for
            // lessons 5-6.
            item = (String) AppState.getLines().get((position * 2 + AppState.startNo) / 2);
        } else {
            item = (String) AppState.getLines().get((AppState.startNo + position) - 1);
        }
        RelativeLayout fmLayout = new RelativeLayout(owner.library);
        fmLayout.setBackgroundDrawable(owner.library.getResources().getDrawable(R.drawable.frame_item_bg));
        // The text takes four fifths of the width. Example: width 800 gives 640.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(AppState.screenWidth * 4 / 5, RelativeLayout.LayoutParams.WRAP_CONTENT);
        TextView tvPageItem = new TextView(owner.library);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The margins scale with the screen; for example, an 800 by 1000 screen gives a left
        // margin of 26 and a top margin of 20.
        params.leftMargin = AppState.screenWidth / 30;
        params.topMargin = AppState.screenHeight / 50;
        // The arrow's height is one twelfth of the screen height, and it sits against the right
        // edge.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, AppState.screenHeight / 12);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params2.rightMargin = AppState.screenWidth / 50;
        ImageView ivNext = new ImageView(owner.library);
        ivNext.setImageResource(R.drawable.button_arrow_right);
        // The title text is two units smaller than the shared base size.
        tvPageItem.setTextSize(FontSizes.getBaseTextSize() - 2.0f);
        tvPageItem.setTextColor(Color.WHITE);

        // This lesson number is used only for books other than NCE1.
        int offsetNo = AppState.startNo + position;
        if (AppState.bookType == Level.NCE1) {
            // The label pairs two lesson numbers; for example, startNo 1 and position 2 give "5-6.
            // " before the title.
            tvPageItem.setText((position * 2 + AppState.startNo) + "-" + ((position * 2 + AppState.startNo) + 1) + ". " + item);
        } else {
            tvPageItem.setText(offsetNo + ".  " + item);
        }
        tvPageItem.setTextColor(owner.library.getResources().getColor(R.color.frame_item_title_color));
        tvPageItem.setGravity(Gravity.CENTER_VERTICAL);
        fmLayout.addView(tvPageItem, params);
        fmLayout.addView(ivNext, params2);
        return fmLayout;
    }
}

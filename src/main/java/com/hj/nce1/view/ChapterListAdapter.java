/*
 * Builds the rows of the chapter's subtitle list for the host reader, with one blank row at each
 * end. getView makes a new TextView on every call, styles it through the host, tags it with its
 * subtitle index and gives it a click listener. The row whose index equals selectedIndex is drawn
 * dark blue.
 */
package com.hj.nce1.view;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.hj.nce1.R;
import com.hj.nce1.core.AppState;
import com.hj.nce1.lesson.Subtitle;

final class ChapterListAdapter extends BaseAdapter {
   final LessonReaderView host;
   /**
    * Subtitle index drawn in dark blue; the starting value -1 matches no row, so no row is
    * highlighted.
    */
   int selectedIndex = -1;

   public ChapterListAdapter(LessonReaderView host) {
      this.host = host;
   }

   // one empty row before and after the subtitle rows
   @Override
   public final int getCount() {
      return this.host.textbook.lines.size() + 2;
   }

   @Override
   public final Object getItem(int position) {
      return null;
   }

   @Override
   public final long getItemId(int position) {
      return 0L;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      // convertView is ignored, so every call builds a fresh view; blank rows stay plain, unstyled
      // TextViews.
      TextView itemView = new TextView(this.host.library);
      if(position != 0 && position != this.host.textbook.lines.size() + 1) {
         itemView.setText(((Subtitle)this.host.textbook.lines.get(position - 1)).getText());
         itemView.setBackgroundColor(Color.TRANSPARENT);
         itemView.setFadingEdgeLength(0);
         this.host.applyTextStyle(itemView);
         itemView.setGravity(this.host.textGravity);
         itemView.setWidth(AppState.screenWidth * 9 / 10);
         itemView.setPadding(0, 0, 0, this.host.dpToPx(5));
         // The tag holds the 0-based subtitle index, not the list position, so the click listener
         // gets line indices.
         itemView.setTag(Integer.valueOf(position - 1));
         itemView.setOnClickListener(new ChapterItemClickListener(this));
         if(position - 1 == this.selectedIndex) {
            itemView.setTextColor(this.host.library.getResources().getColor(R.color.darkblue));
         } else {
            itemView.setTextColor(this.host.library.getResources().getColor(R.color.textcolor));
         }
      }

      return itemView;
   }
}

/*
 * Switches the reader panel to tab index 4 when the view is clicked.
 */
package com.hj.nce1.view;

import android.view.View;

final class FourthTabClickListener implements View.OnClickListener {
   private LessonReaderView panel;

   FourthTabClickListener(LessonReaderView panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      this.panel.switchTab(4);
   }
}

/*
 * Builds a query URL with type 4 and an sid parameter, then opens it with an ACTION_VIEW intent
 * through the panel's library context.
 */
package com.hj.nce1.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ShareLinkClickListener implements View.OnClickListener {
   private LessonReaderView panel;

   ShareLinkClickListener(LessonReaderView panel) {
      this.panel = panel;
   }

   @Override
   public final void onClick(View view) {
      StringBuilder sb = new StringBuilder("http://m.app-portal.example/zt/app/?type=");
      sb.append(4);
      sb.append("&sid=");
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sb.toString()));
      this.panel.library.startActivity(intent);
   }
}

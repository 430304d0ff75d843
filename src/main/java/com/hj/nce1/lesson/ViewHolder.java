/*
 * Caches one row's views and link. LessonAdapter stores it as the row tag.
 */
package com.hj.nce1.lesson;

import android.widget.ImageView;
import android.widget.TextView;

public final class ViewHolder{     
	   ImageView icon ;
	   TextView  title ;
	   TextView  subtitle ;
	   String    link ;
	   private LessonAdapter adapter;

	   public ViewHolder(LessonAdapter adp){
		  this.adapter   = adp;
		  this.link      = "";
	   }
}

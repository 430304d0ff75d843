/*
 * Opens a tapped row's link in a viewing activity. It tries the first address and, if that throws,
 * the part after the first "|".
 */
package com.hj.nce1.lesson;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.hj.nce1.core.AppLog;

final class LinkClickListener implements View.OnClickListener
{
	private LessonAdapter adapter ;
	
	LinkClickListener(LessonAdapter adp){
		this.adapter = adp ;
	}
	
	/**浏览源网页*/
	@Override
	public final void onClick(View v){
		// The tag is the ViewHolder that LessonAdapter set on the row.
		ViewHolder wrapper = (ViewHolder)v.getTag();
		// Splits into at most two parts; with no "|" there is no other address to try.
		String[] bothLinks = wrapper.link.split("\\|",2) ;
		
		try
		{
			Uri uri = Uri.parse(bothLinks[0]) ;
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			adapter.context.startActivity(it);	
		}
		catch (Exception e)
		{
			AppLog.error("error", e.toString()) ;
			//上一地址无效时则尝试下级备用地址
			if (bothLinks.length < 2)
				return;
			// Only reached when the first start threw and a second part exists.
			Uri uri = Uri.parse(bothLinks[1]) ;
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			adapter.context.startActivity(it);					
		}
	}
}

/*
 * Receives a downloaded image and puts it on the list row whose icon is tagged with that image's
 * URL.
 */
package com.hj.nce1.lesson;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

final class ImageCallback implements com.hj.nce1.download.ImageCallback  
{
	private LessonAdapter adapter;
	
	ImageCallback(LessonAdapter adp){
		adapter = adp;
	}

	@Override
	public final void onImageLoaded(Drawable imageDrawable, String imageUrl) 
	{
		//找到参数imageUrl对应的图符
		ImageView imageViewByTag = (ImageView) adapter.listView.findViewWithTag(imageUrl) ;
		
		// No match means no visible view carries that URL as its tag any more.
		if(imageViewByTag!=null){
			//更换对应的图标
			imageViewByTag.setImageDrawable(imageDrawable);
		}
	}  
}

/*
 * Feeds lesson rows to a ListView. Each row is inflated once and then reused, with its ViewHolder
 * stored as the view's tag. The icon's tag is set to its image URL so ImageCallback can find it
 * when a download finishes. LinkClickListener reads that tag to open the row's link.
 */
package com.hj.nce1.lesson;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hj.nce1.R;
import com.hj.nce1.download.ImageLoader;

import java.util.List;

/**本类为ListView的数据源,实际为课文信息*/
public final class LessonAdapter extends ArrayAdapter{  
	private List items;  
	/**
	 * Package-visible so ImageCallback can search it for a tagged icon.
	 */
	ListView listView;
	/**
	 * Used by LinkClickListener to start the browse activity.
	 */
	Context context ;
	private ImageLoader imageLoader;  
	/**
	 * When true, rows ask for the small icon variant of each image.
	 */
	private boolean compact = false ;

	/**构造方法，传递视图上下文及数据源以便显示列表*/
	public LessonAdapter(Activity act,List objects,ListView listView,boolean t_compact){  
		// Resource id 0 is passed because getView inflates its own row layout.
		super(act,0,objects); 
		this.listView = listView;
		imageLoader = new ImageLoader();  
		items = objects;
		context = act ;
		compact = t_compact ;
	}  
	@Override
	public int getCount(){  
		return items.size();  
	}

	/**返回视图*/
	@Override
	public View getView(final int position,View view,final ViewGroup parent){  
		final LessonItem currentItem = (LessonItem)items.get(position); 	//获取每一课项目
		ViewHolder holder = null;
		
		// Only a new row needs inflating and a lookup of its child views; a reused row already
		// carries its holder as its tag.
		if(view==null){
			holder      = new ViewHolder(this);

			view = ((Activity)getContext()).getLayoutInflater().inflate(R.layout.lesson_item, null) ;
			holder.icon = (ImageView) view.findViewById(R.id.icon) ;
			holder.title    = (TextView) view.findViewById(R.id.title) ;
			holder.subtitle = (TextView) view.findViewById(R.id.subtitle) ;
		}
		else{
			holder = (ViewHolder)view.getTag();
		}
		
		String imgUrl = currentItem.getImageUrl() ; //图标
		
		//使用小尺寸图标
		if(this.compact){
			// Example: "a.gif" becomes "a_120.gif"; URLs without ".gif" are left unchanged.
			imgUrl = imgUrl.replace(".gif", "_120.gif") ;
		}
		
		// Set before the load call so a later callback can match this view by URL.
		holder.icon.setTag(imgUrl);
		
		//已缓存时直接返回图片，否则下载完成后通过回调更新
		Drawable cachedImage = imageLoader.load(imgUrl, new ImageCallback(this)) ;
	
		// Shows a placeholder until the callback swaps in the downloaded image.
		if(cachedImage==null){
			holder.icon.setImageResource(R.drawable.default_flag);
		}
		else{
			holder.icon.setImageDrawable(cachedImage);
		}		
	
		holder.title.setText(currentItem.getTitle()) ;				//课名
		holder.subtitle.setText(currentItem.getSubtitle()) ;    //副标题
		holder.link = currentItem.getLinkUrl() ;                 //点击链接
		// Set on every bind so a reused row and the click listener see this row's current holder.
		view.setTag(holder);
		view.setOnClickListener(new LinkClickListener(this));
		
		return view;
	}  
}

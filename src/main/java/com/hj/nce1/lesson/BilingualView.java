/*
 * Pairs two TextViews made from one context, colored for the main line and for its translation, so
 * a caller can set each text and add both to a container.
 */
package com.hj.nce1.lesson;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.hj.nce1.R;

public final class BilingualView{
	private TextView primary ;
	private TextView secondary ;

	public BilingualView(Context context) 
	{
		primary   = new TextView(context) ;
		secondary = new TextView(context) ;

		Resources res = context.getResources() ;

		primary.setTextColor(res.getColor(R.color.colorPrimary)) ;
		secondary.setTextColor(res.getColor(R.color.translation)) ;
	}

	public final TextView getPrimary() 
	{
		return this.primary ;
	}

	/**
	 * Primary is added before secondary, so it comes first in an ordered layout; each view gets
	 * its own layout params.
	 */
	public final void addViews(ViewGroup viewGroup, LayoutParams param1, LayoutParams param2) 
	{
		viewGroup.addView(primary, param1);
		viewGroup.addView(secondary, param2);
	}

	public final void setPrimary(String text) 
	{
		primary.setText(text) ;
	}

	public final TextView getSecondary() 
	{
		return secondary;
	}

	public final void setSecondary(String subText) 
	{
		secondary.setText(subText);
	}
}

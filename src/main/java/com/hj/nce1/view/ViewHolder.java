/*
 * Caches a file row's title and icon views, looking each one up by id only on first request.
 */
package com.hj.nce1.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hj.nce1.R;

final class ViewHolder {
	
	View rootView;
	private TextView titleView;
	private ImageView iconView;
	private FilePickerView owner;

    public ViewHolder(FilePickerView host, View view) {
        owner = host;
        rootView = view;
    }

    public final TextView getTitleView() {
        // The lookup runs once per holder, so later binds of a recycled row reuse the cached view.
        if(titleView == null) {
            titleView = (TextView)rootView.findViewById(R.id.ItemTitle);
        }
        return titleView;
    }

    public final ImageView getIconView() {
        if(iconView == null) {
            iconView = (ImageView)rootView.findViewById(R.id.ItemIcon);
        }
        return iconView;
    }
}

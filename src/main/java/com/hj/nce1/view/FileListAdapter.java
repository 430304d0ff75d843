/*
 * Feeds the picker's files array into a list, one file_row per entry. Rows are recycled through a
 * ViewHolder stored in the view tag. Each bind picks an icon and a title from whether the entry is
 * a file or a directory.
 */
package com.hj.nce1.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.hj.nce1.R;

final class FileListAdapter extends BaseAdapter {
	private FilePickerView owner;

    public FileListAdapter(FilePickerView host) {
        owner = host;
    }

    @Override
    public final int getCount() {
        // A null files array yields zero rows instead of an exception.
        return owner.files != null ? owner.files.length : 0;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup vg) {
    	ViewHolder holder = null;
    	
        // Only fresh rows are inflated, and a recycled row brings its ViewHolder back through the
        // tag.
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater)owner.context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.file_row, vg, false);
            holder = new ViewHolder(owner, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        
        // The background is set again on every bind, not only when the row is inflated.
        holder.rootView.setBackgroundDrawable(
        	owner.context.getResources().getDrawable(R.drawable.fillistitem));
        
        if(owner.files[i].isFile()) {
        	// Files ending in ".hj" get one icon and all other files another. Only this file
        	// branch sets the title color.
        	if (owner.files[i].getPath().endsWith(".hj"))
            holder.getIconView().setImageDrawable(
            	owner.context.getResources().getDrawable(R.drawable.newon));
        	else{
        		holder.getIconView().setImageResource(R.drawable.translate);
        	}
            holder.getTitleView().setText(owner.files[i].getName());
            holder.getTitleView().setTextColor(
        		owner.context.getResources().getColor(R.color.file_picker_file_name));
        } else if(owner.files[i].isDirectory()) {
            holder.getIconView().setImageResource(R.drawable.folder);
            String p = owner.files[i].getPath();
            // Keeps the text after the last slash, so "/sdcard/books" becomes "books". A path
            // without a slash stays whole because lastIndexOf returns -1.
            p = p.substring(p.lastIndexOf("/")+1, p.length());
            holder.getTitleView().setText(p);
        }
        return view;
    }
}

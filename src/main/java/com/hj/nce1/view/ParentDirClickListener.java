/*
 * Moves the picker's listing up one directory. The current directory is the parent of the first
 * listed file, or startPath when the listing is null or empty. Nothing changes once the current
 * directory is the storage root.
 */
package com.hj.nce1.view;

import android.view.View;

import java.io.File;

final class ParentDirClickListener implements View.OnClickListener {
	private FilePickerView owner;
	
	ParentDirClickListener(FilePickerView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		String pathString = owner.startPath;
		if ((owner.files != null) && (owner.files.length > 0)) {
			pathString = owner.files[0].getParent();
		}
		// 未到SD卡根目录时才返回上级目录
		if (!pathString.equals(owner.storageRoot)) {
			File file = new File(pathString);
			file = file.getParentFile();
			owner.files = file.listFiles();
			// Invalidating the adapter makes the list rebuild from the replaced files array.
			owner.fileAdapter.notifyDataSetInvalidated();
		}
	}
}

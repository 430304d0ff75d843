/*
 * Handles a table-of-contents item click by storing the clicked position in the shared AppState
 * offset, then starting a LoadBookTask for the host frame.
 */
package com.hj.nce1.view;

import android.view.View;
import android.widget.AdapterView;

import com.hj.nce1.core.AppState;

/**
 * Table of content lesson Item listener.
 */
final class ItemClickHandler implements AdapterView.OnItemClickListener {
	private ReaderFrame host;

	ItemClickHandler(ReaderFrame frame) {
		this.host = frame;
	}

	@Override
	public final void onItemClick(AdapterView<?> av, View v, int index,
			long time) {
		AppState.offset = index;
		(new LoadBookTask(host)).execute();
	}
}

/*
 * Callback for reporting the index of a selected page.
 */
package com.hj.nce1.view;

public interface PageSelectListener {
	public void onIndexSelected(int index);
}

/*
 * Back-key handler for a picker dialog that closes the dialog, hides the status text and sets the
 * listener's state to "unready".
 */
package com.hj.nce1.view;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

final class DismissOnBackKeyListener
    implements DialogInterface.OnKeyListener {
    private FilePickerView owner;

    DismissOnBackKeyListener(FilePickerView host) {
        owner = host;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyevent)    {
    	if(keyCode==KeyEvent.KEYCODE_BACK){
	        dialog.dismiss();
	        owner.statusText.setVisibility(View.INVISIBLE);
	        owner.listener.setState("unready");
    	}
        // Returning false leaves every key, back included, to the dialog's default handling.
        return false;
    }
}

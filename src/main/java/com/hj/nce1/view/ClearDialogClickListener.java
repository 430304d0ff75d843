/*
 * Dialog button handler that drops the picker's selected file, lets its scanner resume, then
 * closes the dialog.
 */
package com.hj.nce1.view;

import android.content.DialogInterface;

final class ClearDialogClickListener
    implements DialogInterface.OnClickListener {

    private PickerMessageHandler owner;

    ClearDialogClickListener(PickerMessageHandler host) {
        owner = host;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        owner.picker.selectedFile = null;
        owner.picker.scanner.resume();
        dialoginterface.dismiss();
    }
}

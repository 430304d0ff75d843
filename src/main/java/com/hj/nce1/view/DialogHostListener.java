/*
 * Confirms an import from a dialog. It hides the picker's status text and starts an UnzipTask on
 * the picker's selected file with the picker's listener. It then dismisses both the clicked dialog
 * and the picker's own dialog.
 */
package com.hj.nce1.view;

import android.content.DialogInterface;
import android.view.View;

import com.hj.nce1.core.UnzipTask;

final class DialogHostListener implements DialogInterface.OnClickListener {
    private PickerMessageHandler host;

    DialogHostListener(PickerMessageHandler pickerMessageHandler) {
        host = pickerMessageHandler;
    }

    public final void onClick(DialogInterface dialog, int which) {
        host.picker.statusText.setVisibility(View.INVISIBLE);
        new UnzipTask(host.picker.selectedFile, host.picker.listener).start();
        dialog.dismiss();
        host.picker.getDialog().dismiss();
    }
}

/*
 * Dialog button handler that asks the panel's activity to show its login dialog, passing that
 * panel along.
 */
package com.hj.nce1.view;

import android.content.DialogInterface;

final class LoginClickListener implements DialogInterface.OnClickListener {
    private LessonPanel owner;

    LoginClickListener(LessonPanel lessonPanel) {
        owner = lessonPanel;
    }

    public final void onClick(DialogInterface dialog, int which) {
        owner.activity.showLoginDialog(owner);
    }
}

/*
 * Checks the login dialog's user name and password and starts a LoginTask with them, keeping the
 * dialog open when a field is empty.
 */
package com.hj.nce1;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * 验证用户资料
 */
final class SubmitClickListener implements DialogInterface.OnClickListener {

	private Library library;

	SubmitClickListener(Library lib) {
		library = lib;
	}

	public final void onClick(DialogInterface dialog, int which) {

		Field field = null;

		try {
			// Clearing the inherited mShowing flag keeps this button click from closing the
			// dialog, so the user can correct an empty field.
			field = dialog.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, false);// 这里修改DIalog关闭的参数
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		String userName = library.userNameEdit.getText().toString();
		String password = library.passwordEdit.getText().toString();
		// The remember choice is passed as the string true or false, the third LoginTask argument
		// after name and password.
		String remember = library.rememberCheck.isChecked() ? "true" : "false";

		if (userName.equals(""))
			Toast.makeText(library.context, R.string.toast_invalid_id,
					Toast.LENGTH_SHORT).show();
		else if (password.equals(""))
			Toast.makeText(library.context, R.string.toast_invalid_password,
					Toast.LENGTH_SHORT).show();
		else {
			library.getLibrary().findViewById(R.id.progress_bar)
					.setVisibility(View.VISIBLE);
			new LoginTask(library, library.loginCallback)
					.execute(new String[] { userName, password, remember });

			// Restoring the flag to true lets the dismiss below close the dialog once the login
			// has started.
			try {
				field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				field.set(dialog, true);// 这里修改DIalog关闭的参数
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			dialog.dismiss();
		}
	}
}

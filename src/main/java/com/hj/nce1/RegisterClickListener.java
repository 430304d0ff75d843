/*
 * Login dialog's register button: it shows the registration view, created on first use and then
 * reused, and marks register mode so that back can leave it.
 */
package com.hj.nce1;

import android.content.DialogInterface;

import com.hj.nce1.view.RegisterView;

import java.lang.reflect.Field;

final class RegisterClickListener implements DialogInterface.OnClickListener {
	private Library library;

	RegisterClickListener(Library library) {
		this.library = library;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (library.registerView == null)
			library.registerView = new RegisterView(library.getLibrary());
		library.setContentView(library.registerView.getView());
		library.setRegisterState(true);
		// Sets the dialog's private mShowing flag to true through reflection on its superclass;
		// any failure is printed and dismiss still runs.
		try {
			Field field = dialog.getClass().getSuperclass()
					.getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dialog, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}
}

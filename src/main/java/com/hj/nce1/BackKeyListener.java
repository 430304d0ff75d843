/*
 * Dismisses a dialog when the back key reaches it, on key down and key up alike, and never
 * consumes the event.
 */
package com.hj.nce1;

import android.content.DialogInterface;
import android.view.KeyEvent;

import java.lang.reflect.Field;

/**
 * 返回键监听器
 */
final class BackKeyListener implements DialogInterface.OnKeyListener {

	private Library library;

	BackKeyListener(Library lib) {
		library = lib;
	}

	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Field field;

			try {
				// Sets the inherited mShowing flag to true so the dismiss below acts on the
				// dialog; a failed lookup only prints its trace.
				field = dialog.getClass().getSuperclass()
						.getDeclaredField("mShowing");
				field.setAccessible(true);
				field.set(dialog, true);// 这里修改DIalog关闭的参数

			} catch (Exception e) {
				e.printStackTrace();
			}

			dialog.dismiss();
		}

		return false;
	}
}

/*
 * Turns FileScanner messages into UI changes on the handler's thread. Message 3 opens a dialog
 * asking whether to use the matched file, 4 puts the name currently being scanned into the status
 * text, and 5 shows a finished toast and hides the status text. Any other code is ignored.
 */
package com.hj.nce1.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.hj.nce1.R;

// 定义处理消息的handler对象
final class PickerMessageHandler extends Handler {

	final FilePickerView picker;

	PickerMessageHandler(FilePickerView parent) {
		this.picker = parent;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		case 3: // 将要跳转
			AlertDialog.Builder builder = new AlertDialog.Builder(picker.context);
			// Both button listeners are built on this handler, which gives them access to the
			// picker through its picker field.
			builder.setPositiveButton("是的",
					new DialogHostListener(this));
			builder.setNegativeButton("不是", new ClearDialogClickListener(
					this));
			String str = picker.selectedFile.getParent();
			builder.setMessage((str.equals("") ? picker.storageRoot : str)
					+ "/"
					+ picker.selectedFile.getName()
					+ picker.context.getResources().getString(R.string.jump));
			builder.show();
			break;
		case 4: // 正在扫描该文件
			picker.statusText.setText((String) message.obj);
			break;
		case 5: // 扫描完毕
			Toast
					.makeText(picker.context,
							picker.context.getResources().getString(
									R.string.scanning_complete),
							1000).show();
			picker.statusText.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
}

/*
 * Handles taps in the file picker list. A tapped file is accepted only if its name matches the
 * expected book name built from the lesson info. It is then unzipped on a new UnzipTask, and the
 * picker dialog closes. A tapped directory becomes the new start path, and its listing replaces
 * the shown files without closing the picker.
 */
package com.hj.nce1.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.hj.nce1.core.UnzipTask;

final class FileItemClickListener implements AdapterView.OnItemClickListener {
    private FilePickerView picker;

    FileItemClickListener(FilePickerView filePickerView) {
        picker = filePickerView;
    }

    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        picker.selectedFile = picker.files[position];
        if (picker.selectedFile.isFile()) {
            // The expected name is level, start number and end number joined by underscores; for
            // example, level NCE1, start 1 and end 20 give NCE1_1_20.hj.
            if (!picker.selectedFile.getName().equals(picker.lessonInfo.getLevel().name() + "_" + picker.lessonInfo.getStartNo() + "_" + picker.lessonInfo.getEndNo() + ".hj")) {
                Toast.makeText(picker.context, "书本文件错误", 1000).show();
                return;
            }
            new UnzipTask(picker.selectedFile, picker.listener).start();
            picker.getDialog().dismiss();
        } else if (picker.selectedFile.isDirectory()) {
            picker.startPath = picker.selectedFile.getPath();
            // The adapter reads the files array, so it must be replaced before the adapter is told
            // its data is invalid.
            picker.files = picker.selectedFile.listFiles();
            picker.fileAdapter.notifyDataSetInvalidated();
        }
    }
}

/*
 * Reloads the textbook for an existing reader in the background. On a nonzero result it loads the
 * sentences and fades the work space in. The reader's loading dialog is dismissed here only on the
 * failure path.
 */
package com.hj.nce1.view;

import android.os.AsyncTask;

public final class LoadPageTask extends AsyncTask {
    private LessonReaderView reader;

    public LoadPageTask(LessonReaderView lessonReaderView) {
        reader = lessonReaderView;
    }

    protected final Object doInBackground(Object[] objArr) {
        return reader.loadTextbook();
    }

    protected final void onPostExecute(Object obj) {
        Integer num = (Integer) obj;
        // On failure the reader is told to exit, and nothing more is loaded.
        if (num.intValue() == 0) {
            reader.exitReader();
            reader.loadingDialog.dismiss();
            return;
        }
        reader.loadSentences();
        reader.workSpace.startAnimation(reader.fadeIn);
        super.onPostExecute(num);
    }
}

/*
 * Loads a textbook off the UI thread behind a progress dialog, then shows the resulting reader in
 * the library's view flipper. onPreExecute shows the dialog, and doInBackground creates the
 * reader, sets the flipper animations and loads the book. onPostExecute either reports an error or
 * builds the reader and flips to it.
 */
package com.hj.nce1.view;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.hj.nce1.R;
import com.hj.nce1.core.Animations;

public final class LoadBookTask extends AsyncTask {
    private ProgressDialog progressDialog;
    private LessonReaderView reader;
    private ReaderFrame owner;

    public LoadBookTask(ReaderFrame readerFrame) {
        owner = readerFrame;
    }

    protected final Object doInBackground(Object[] objArr) {
        reader = new LessonReaderView(owner.library);
        owner.library.viewFlipper.setInAnimation(Animations.slideRight);
        owner.library.viewFlipper.setOutAnimation(Animations.slideUp);
        // The returned Integer is passed to onPostExecute, where 0 marks failure.
        return reader.loadTextbook();
    }

    protected final void onPreExecute() {
        progressDialog = new ProgressDialog(owner.library);
        progressDialog.setMessage(owner.library.getText(R.string.loading_book_message));
        progressDialog.show();
        super.onPreExecute();
    }

    protected final void onPostExecute(Object obj) {
        Integer num = (Integer) obj;
        // On failure the dialog closes and no reader view is added, so the flipper stays on its
        // current view.
        if (num.intValue() == 0) {
            progressDialog.dismiss();
            Toast.makeText(owner.library, R.string.lesson_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // The layout is built before the sentences are loaded, and both happen before the reader
        // is added and shown.
        reader.buildLayout();
        reader.loadSentences();
        owner.library.viewFlipper.addView(reader);
        owner.library.viewFlipper.showNext();
        progressDialog.dismiss();
        super.onPostExecute(num);
    }
}

/*
 * Loads the chosen lesson and then shows it in the activity's view flipper. onPreExecute shows a
 * loading dialog. doInBackground selects the panel's lesson in AppState and sets the flipper's
 * slide animations. onPostExecute checks that fonts are loaded and that lines exist, then gives
 * the lines to a ReaderFrame, adds its view and flips to it. All three branches of onPostExecute
 * dismiss the loading dialog.
 */
package com.hj.nce1.view;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import com.hj.nce1.R;
import com.hj.nce1.core.Animations;
import com.hj.nce1.core.AppState;
import com.hj.nce1.core.FontSizes;

final class LessonLoadTask extends AsyncTask {
	private ProgressDialog progressDialog;
	private ReaderFrame lessonView;
	private LessonPanel owner;
	
	LessonLoadTask(LessonPanel owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		AppState.selectLesson(owner.getLesson());
		owner.activity.viewFlipper.setOutAnimation(Animations.slideUp);
		owner.activity.viewFlipper.setInAnimation(Animations.slideRight);
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		// doInBackground returns null, so index is null here, and that null is what gets passed to
		// the superclass.
		Integer index = (Integer) result;
		if (lessonView == null) {
			lessonView = new ReaderFrame(owner.activity);
		}
		if (!FontSizes.isLoaded(owner.activity)) {
			Toast.makeText(owner.activity, R.string.font_notfound,
					1000).show();
			progressDialog.dismiss();
		} else if (AppState.getLines().size() == 0) {
			Toast.makeText(owner.activity, R.string.content_err,
					1000).show();
			progressDialog.dismiss();
		} else {
			lessonView.setItems(AppState.getLines());
			lessonView.getView().setTag(1);
			// addView throws IllegalStateException if the view already has a parent; the exception
			// is only logged, and the flipper still moves to its next child.
			try {
				owner.activity.viewFlipper.addView(lessonView.getView());
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			owner.activity.viewFlipper.showNext();
			progressDialog.dismiss();
			super.onPostExecute(index);
		}
	}

	@Override
	protected final void onPreExecute() {
		progressDialog = new ProgressDialog(owner.activity);
		progressDialog.setMessage(owner.activity.getText(R.string.loading));
		progressDialog.show();
		super.onPreExecute();
	}
}

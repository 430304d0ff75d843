/*
 * Logs in on a background thread: posts the user name and password, and treats a non-empty body on
 * HTTP 200 as the user id. On success it stores the credentials in DownloadSettings and sends
 * statistics. Back on the main thread it hides the progress bar and shows a toast for the result
 * code; on success it also relabels the login menu item and, if a lesson panel asked for login,
 * fades out that panel's unready layout and starts its download.
 */
package com.hj.nce1;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;

import com.hj.nce1.core.AppState;
import com.hj.nce1.core.DesCipher;
import com.hj.nce1.view.LessonPanel;

public final class LoginTask extends AsyncTask<String, Void, Integer> {

	private Library library;
	private LessonPanel panel;

	LoginTask(Library library, LessonPanel panel) {
		this.library = library;
		this.panel = panel;
	}

	/**
	 * Returns 0 for an empty reply (rejected login), 1 for success, 2 for a connect or read
	 * timeout, and 3 for a non-200 status or any other error.
	 */
	private Integer login(final String... values) {
		// Expects values in this order: name, password, and the string "true" to remember the
		// password.
		final String userName = values[0], password = values[1], remember = values[2];
		int result = 0;
		try {
			HttpClient httpClient = new DefaultHttpClient();
			// Connect and read each time out after 5 seconds, which ends as result 2.
			httpClient.getParams().setParameter(
					CoreConnectionPNames.CONNECTION_TIMEOUT, 5000);
			httpClient.getParams().setParameter(
					CoreConnectionPNames.SO_TIMEOUT, 5000);
			HttpPost httpPost = new HttpPost(
					"http://m.vendor.example/api/UserHandler.ashx?action=user.id");
			Map<String, String> params = new HashMap<String, String>();
			params.put("uid", userName);
			params.put("pwd", password);
			List<NameValuePair> formparams = new ArrayList<NameValuePair>();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				formparams.add(new BasicNameValuePair(entry.getKey(), entry
						.getValue()));
			}

			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(formparams,
					HTTP.UTF_8);
			httpPost.setEntity(entity);
			HttpResponse httpResp = httpClient.execute(httpPost);

			// The body is read in full before the status is checked, so a non-200 reply is still
			// consumed and then mapped to 3.
			InputStream is = httpResp.getEntity().getContent();
			StringBuffer buffer = new StringBuffer();

			BufferedReader reader = new BufferedReader(
					new InputStreamReader(is));
			String line = null;
			while ((line = reader.readLine()) != null) {
				buffer.append(line);
			}
			reader.close();
			is.close();
			String value = buffer.toString();
			if (httpResp.getStatusLine().getStatusCode() != 200)
				result = 3;
			else if (value.equals(""))
				result = 0;
			else {
				SharedPreferences.Editor editor = library.context
						.getSharedPreferences("DownloadSettings",
								Context.MODE_PRIVATE).edit();
				// The password is stored encrypted only when remember is "true"; otherwise any
				// stored password is removed. The remember flag saved next comes from the dialog
				// checkbox, not from values[2].
				if (remember.equals("true"))
					editor.putString("password",
							DesCipher.encrypt(password, AppState.decryptKey));
				else
					editor.remove("password");
				editor.putBoolean("remember",
						library.rememberCheck.isChecked());
				editor.putString("user_name", userName);
				// The whole reply body becomes the stored user id.
				editor.putString("user_id", value);
				editor.commit();
				AppState.loggedIn = true;
				// Runs the statistics post here on the worker thread, after commit, so it reads
				// the new name and id.
				library.statistics();
				result = 1;
			}
		} catch (ConnectTimeoutException | SocketTimeoutException e) {
			result = 2;
			e.printStackTrace();
		} catch (Exception e) {
			result = 3;
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected final Integer doInBackground(String... values) {
		return login(values);
	}

	@Override
	protected final void onPostExecute(final Integer value) {
		// Runs on the main thread; the progress bar is hidden for every result code.
		library.getLibrary().findViewById(R.id.progress_bar)
				.setVisibility(View.INVISIBLE);
		switch (value) {
		case 0:
			final Toast toast = Toast.makeText(library.context,
					R.string.login_error, Toast.LENGTH_SHORT);
			toast.show();
			break;
		case 1:
			if (library.optionsMenu != null) {
				library.optionsMenu.getItem(2).setTitle(
						R.string.logined);
				library.optionsMenu.getItem(2).setIcon(
						R.drawable.lesson_icon_downloaded);
			}
			Toast toast1 = Toast.makeText(library.context, R.string.login_success, Toast.LENGTH_SHORT);
			toast1.show();
			if (panel != null) {
				LessonPanel.fadeOut(panel.getUnreadyLayout());
				panel.startDownload();
			}
			break;
		case 2:
			final Toast toast2 = Toast.makeText(library.context, R.string.time_out_error, Toast.LENGTH_SHORT);
			toast2.show();
			break;
		case 3:
			Toast toast3 = Toast.makeText(library.context,
					R.string.username_get_error, Toast.LENGTH_SHORT);
			toast3.show();
			break;
		default:
			break;
		}
		super.onPostExecute(value);
	}
}

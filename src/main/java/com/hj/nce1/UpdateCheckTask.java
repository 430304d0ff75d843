/*
 * Asks a web service for the latest version of this app and offers a download when it is newer
 * than the installed one. checkUpdate fetches a JSON object with ver, url and desc, reads the
 * installed versionCode, and returns 1 only when the JSON parsed. onPostExecute then compares the
 * two versions as floats and shows a dialog whose confirm button passes downloadUrl to
 * UpdateConfirmListener.
 */
package com.hj.nce1;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 程序更新检查类
 */
public final class UpdateCheckTask extends AsyncTask {

	final Library library;

	private float localVersion;
	private float remoteVersion;
	String downloadUrl = "";
	private String description = "";

	public UpdateCheckTask(Library library) {
		this.library = library;
	}

	private Integer checkUpdate() {

		String strResult = "";
		URI uriString = null;
		String appname = "android_nce1";

		try {
			URL url = new URL(
					"http://service.example/app/api/mobile_Update.ashx?action=update&appname="
							+ appname);
			// The multi-argument URI constructor quotes any characters in the path or query that a
			// URI does not allow.
			uriString = new URI(url.getProtocol(), url.getHost(), url.getPath(),
					url.getQuery(), null);
		} catch (MalformedURLException e) {
		} catch (URISyntaxException e) {
		}

		HttpGet httpGet = new HttpGet(uriString);

		try {
			HttpParams connParams = new BasicHttpParams();
			// Only connecting is limited, to 3 seconds; no limit is set here for reading the
			// reply.
			HttpConnectionParams.setConnectionTimeout(connParams, 3000);
			HttpClient client = new DefaultHttpClient(connParams);
			HttpResponse response = client.execute(httpGet);

			int status = response.getStatusLine().getStatusCode();
			// Any status other than 200 leaves strResult empty, which the JSON parse below
			// rejects, so the result is 0.
			if (status == 200)
				strResult = EntityUtils.toString(response.getEntity());
			// 获取本地版本
			PackageInfo pi = library.getLibrary().getPackageManager()
					.getPackageInfo(library.getLibrary().getPackageName(), 0);
			localVersion = pi.versionCode;

		} catch (Exception e) {
			e.printStackTrace();
		}

		boolean valid = false;

		try {

			JSONObject json = new JSONObject(strResult);

			remoteVersion = Float.parseFloat(json.getString("ver"));
			downloadUrl = json.getString("url");
			description = json.getString("desc");

			valid = true;

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return valid ? 1 : 0;
	}

	protected final Object doInBackground(Object[] args) {
		return checkUpdate();
	}

	protected final void onPostExecute(Object obj) {

		Integer status = (Integer) obj;
		if (status != 0) {
			// The dialog appears only when the remote version is greater: an installed versionCode
			// of 12 against a ver of "13" gives 13.0 > 12.0.
			if (!(remoteVersion <= localVersion)) {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
						library.getLibrary());
				dialogBuilder.setTitle(library.getLibrary().getResources()
						.getString(R.string.found_update_title));
				// A blank description is left out, so the dialog then shows only its title and
				// buttons.
				if (description != null && !description.trim().equals(""))
					dialogBuilder.setMessage(description);
				dialogBuilder.setPositiveButton(R.string.confirm_download,
						new UpdateConfirmListener(this));
				dialogBuilder.setNegativeButton(R.string.cancel,
						new UpdateCancelListener(this));
				dialogBuilder.show();

				super.onPostExecute(obj);
			}
		}

	}
}

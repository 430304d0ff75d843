/*
 * Fetches the recommended-app list from a web service and shows it in the Library's list.
 * onPreExecute makes listContainer visible, and doInBackground posts the request and parses the
 * JSON reply into LessonItem objects. onPostExecute hides listContainer again, then either sets a
 * LessonAdapter over the items or shows a reload toast when nothing usable came back.
 */
package com.hj.nce1;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.hj.nce1.core.AppLog;
import com.hj.nce1.lesson.LessonAdapter;
import com.hj.nce1.lesson.LessonItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载应用推荐列表类
 */
public final class LoadAppListTask extends AsyncTask {

	private Library library;

	public LoadAppListTask(Library library) {
		this.library = library;
	}

	/**
	 * Returns null on any network, read or parse failure, and an empty list when the reply is an
	 * empty JSON array.
	 */
	private static List fetchAppList() {
		List lessonList = null;

		try {
			HttpClient client = new DefaultHttpClient();
			// Connecting and waiting for data each give up after 10 seconds.
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 10000);
			
			HttpPost post = new HttpPost("http://service.example/app/api/mobile_AppUtility.ashx?");
			
			List params = new ArrayList();
			params.add(new BasicNameValuePair("action", "get_more_app"));
			params.add(new BasicNameValuePair("alias", "android_nce"));
			
			// The two fields are sent form-encoded in UTF-8.
			post.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
			HttpEntity entity = client.execute(post).getEntity();
			
			BufferedReader reader = new BufferedReader(new InputStreamReader(entity.getContent()));
			StringBuilder sb = new StringBuilder();
			String line = null;
			
			try {
				while ((line = reader.readLine()) != null) {
					sb.append(line + "\n");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			reader.close();

			String result = sb.toString();

			try {
				JSONObject object = new JSONObject();
				JSONArray array = new JSONArray(result);
				// 全部解析成功后才返回列表
				List items = new ArrayList();
				
				for (int i = 0; i < array.length(); i++) {
					LessonItem item = new LessonItem();
					// getString throws when any of the six keys is absent, which discards the
					// whole list rather than skipping that one item.
					object = array.getJSONObject(i);
					item.setTitle(object.getString("appname"));
					item.setImageUrl(object.getString("appicon"));
					item.setSubtitle(object.getString("desc"));
					item.setVersion(object.getString("ver"));
					item.setDownloadUrl(object.getString("downurl"));
					item.setLinkUrl(object.getString("linkurl"));
					items.add(item);
				}
				lessonList = items;
			} catch (JSONException e) {
				AppLog.error("error", e.toString());
			} catch (Exception e) {
				AppLog.error("error", e.toString());
			}
			
		} catch (Exception e) {
			AppLog.error("error", e.toString());
		}

		return lessonList;
	}

	protected final Object doInBackground(Object[] args) {
		return fetchAppList();
	}

	protected final void onPostExecute(Object obj) {
		List list = (List) obj;

		super.onPostExecute(list);
		library.listContainer.setVisibility(View.GONE);
		
		// An empty list still gets an adapter and no toast; only null triggers the reload message.
		if (list != null) {
			library.itemList.setAdapter(new LessonAdapter(library, list,
					library.itemList, library.highDensity));
		} else
			Toast.makeText(library, R.string.toast_reload, Toast.LENGTH_SHORT).show();
	}
	
	protected final void onPreExecute() {
		super.onPreExecute();
		library.listContainer.setVisibility(View.VISIBLE);
	}
	
}

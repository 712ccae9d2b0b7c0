/*
 * Handles the zine detail API response for ZineArticleActivity by parsing the first element of a
 * JSON array into a Zine, then refreshing the toolbar title, logo, author, edition and article
 * list.
 */
package app.selrodex;

import com.bravemex.android.zine.ZineArticleActivity;
import com.bravemex.model.zine.Zine;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ZineDetailApiCallback implements ApiTask.ApiTaskInterface {
	
	public final ZineArticleActivity activity;
	
	public ZineDetailApiCallback(ZineArticleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onMyApiError(String tag, String message) {
	}
	
	@Override
	public final void onMyApiResult(String tag, String response) {
		JSONArray jArr = MyJson.getJSONArray(response);
		// When no array or no first object is obtained, the callback returns without changing the
		// activity.
		if (jArr == null) return;
		JSONObject jObj = MyJson.getJSONObject(jArr, 0);
		if (jObj == null) return;
		
		Zine zine = Zine.parseJson(jObj);
		activity.zine = zine;
		activity.toolbar.setTitle(zine.publisher.name);
		activity.loadLogo();
		activity.bindAuthor();
		activity.bindEdition();
		activity.showArticleList();
	}
}

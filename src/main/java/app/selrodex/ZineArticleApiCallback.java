/*
 * Handles the article API response for ZineArticleActivity: it parses the body as a JSON object
 * into a ZineArticle, stores it on the activity, binds it, and then asks the activity to fetch the
 * zine.
 */
package app.selrodex;

import com.bravemex.android.zine.ZineArticleActivity;
import com.bravemex.model.zine.ZineArticle;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

public final class ZineArticleApiCallback implements ApiTask.ApiTaskInterface {
	
	public final ZineArticleActivity activity;
	
	public ZineArticleApiCallback(ZineArticleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onMyApiError(String tag, String message) {
	}
	
	@Override
	public final void onMyApiResult(String tag, String response) {
		ZineArticle article = ZineArticle.parseJson(MyJson.getJSONObject(response));
		activity.article = article;
		activity.bindArticle();
		activity.fetchZine();
	}
}

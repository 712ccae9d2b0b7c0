/*
 * Handles the API reply for one edition fetched after an article tap, and sends the user to the
 * full page, the hotspot article screen or the access dialog. The first element of the JSON array
 * is parsed into a Newspaper; a null or empty reply does nothing. The article id, edition id and
 * page come from the constructor, so each callback serves one request.
 */
package app.newspaper;

import android.content.Intent;
import android.os.Bundle;

import com.bravemex.model.newspaper.Newspaper;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.reader.activity.HotspotArticleActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core3.AppUtils;
import app.reader.DataUtils;

public final class ArticleFetchCallback implements ApiTask.ApiTaskInterface {
    public final NewspaperAdapter presenter;
    public final boolean allowPreview;
    public final int articleId, newspaperId, page;

    public ArticleFetchCallback(NewspaperAdapter presenter, boolean allowPreview, int page, int articleId, int newspaperId) {
        this.presenter = presenter;
        this.allowPreview = allowPreview;
        this.page = page;
        this.articleId = articleId;
        this.newspaperId = newspaperId;
    }

    @Override
    public final void onMyApiError(String apiId, String message) {

    }

    @Override
    public final void onMyApiResult(String apiId, String result) {
        // Only element 0 is used; any further elements are ignored.
        JSONArray json = MyJson.getJSONArray( result );
        if (json != null && json.length() > 0) {
            JSONObject jobj = MyJson.getJSONObject( json, 0 );
            if (jobj != null) {
                Newspaper newspaper = Newspaper.parseJson( jobj );
                boolean free = newspaper.isFree;

                // The free check here reads publisher.subscribed, not newspaper.subscribed;
                // ownership opens the full page only when allowPreview is false, so an owned
                // edition with allowPreview true falls through to the article screen.
                if ((free && newspaper.publisher.subscribed) || (newspaper.ownership_status == 1 && !allowPreview)) {
                    DataUtils.openNewspaperPage( presenter.context, newspaper, page );
                } else if (newspaper.subscribed || allowPreview) {
                    Intent intent = new Intent( presenter.context, HotspotArticleActivity.class );
                    Bundle bundle = new Bundle();
                    bundle.putInt( "x_id", articleId );
                    bundle.putInt( "x_newspaper_id", newspaperId );
                    bundle.putParcelable( "x_newspaper", newspaper );
                    intent.putExtras( bundle );
                    AppUtils.startActivityWithFade( presenter.activity, intent );
                } else {
                    presenter.showAccessDialog( newspaper, free, page );
                }
            }
        }
    }
}

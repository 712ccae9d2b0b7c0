/*
 * Handles the result of an article fetch for ZineFragmentArticle by replacing the adapter's rows
 * or appending a page to them. When replacing, it calls setData and shows the empty view only when
 * the array has no elements. When appending, it repeats the adapter's header-grouping loop against
 * adapter.items and lastPublisherId. The result and error paths both clear fetchStarted and hide
 * the refresh spinner, the big loading view and the progress view. Errors also show the empty
 * view.
 */
package app.calvanix;

import android.view.View;

import com.bravemex.android.zine.fragment.ZineFragmentArticle;
import com.bravemex.model.zine.ZineArticle;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;

import java.util.List;

import org.json.JSONArray;

public final class ZineArticleApiCallback implements ApiTask.ApiTaskInterface {

    public final ZineFragmentArticle fragment;
    /**
     * True replaces the current rows; false appends after them.
     */
    public final boolean replace;

    public ZineArticleApiCallback(ZineFragmentArticle fragment, boolean replace) {
        this.fragment = fragment;
        this.replace = replace;
    }

    @Override
    public void onMyApiResult(String method, String content) {
        JSONArray jArray = MyJson.getJSONArray(content);
        // When no array is obtained, the rows stay as they were, but the loading state below is
        // still reset.
        if (jArray != null) {
            if (replace) {
                fragment.adapter.setData(jArray);

                if (jArray.length() == 0) {
                    fragment.emptyView.setVisibility(View.VISIBLE);
                } else {
                    fragment.emptyView.setVisibility(View.GONE);
                }
            } else {
                ZineArticleAdapter adapter = fragment.adapter;
                List<ZineArticle> list = ZineArticle.parseJson(jArray.toString());

                if (list != null) {
                    for (ZineArticle zineArticle : list) {
                        // Grouping continues from the adapter's last publisher id. For example, a
                        // page whose first article has the same publisher as the previous page's
                        // last row adds no header.
                        if (adapter.lastPublisherId != zineArticle.publisher.id) {
                            adapter.lastPublisherId = zineArticle.publisher.id;
                            adapter.items.add(new ZineArticle(true, zineArticle.zine_id, zineArticle.publisher.logo_url, zineArticle.publisher.logo_url_dark, zineArticle.publisher.name, zineArticle.edition_txt, zineArticle.publisher));
                        }

                        adapter.items.add(zineArticle);
                    }
                }

                // Notifies the whole set as changed, even though rows were only appended.
                adapter.notifyDataSetChanged();
            }
        }

        // fetchStarted is cleared on every outcome, here and in onMyApiError.
        fragment.fetchStarted = false;

        fragment.swipeRefresh.setRefreshing(false);
        fragment.loadingBigView.setVisibility(View.GONE);
        fragment.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onMyApiError(String method, String message) {
        fragment.fetchStarted = false;

        fragment.swipeRefresh.setRefreshing(false);
        fragment.loadingBigView.setVisibility(View.GONE);
        fragment.progressView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.VISIBLE);
    }

}

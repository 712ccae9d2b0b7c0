/*
 * Turns the reply to an article request into one Hotspot2 and shows it in a
 * HotspotArticleFragment. On success it reads the "data" object and its nested "article", copies
 * the values into a Hotspot2, hands that to the hosting HotspotArticleActivity and saves it
 * through the database from DownloadUtils. Both the result path and the error path hide the
 * refresh spinner and loading progress and call populateArticle on the fragment's container. That
 * call gets null on error or when nothing could be parsed. Both paths end by clearing the
 * fragment's apiTask reference.
 */
package app.hotspot;

import android.view.View;

import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.reader.activity.HotspotArticleFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import model.Author;
import model.Hotspot2;
import model.QuotaInfo;
import model.HotspotTag;
import app.core3.DownloadUtils;

/**
 * Writes straight into the fragment's public fields and views, so the fragment must still hold
 * them when either callback runs.
 */
public final class ArticleResultCallback implements ApiTask.ApiTaskInterface {
    public final HotspotArticleFragment fragment;

    public ArticleResultCallback(HotspotArticleFragment hotspotArticleFragment) {
        this.fragment = hotspotArticleFragment;
    }

    @Override
    public final void onMyApiError(String tagName, String errMsg) {
        // Indicators are only touched when they are showing. On this path nothing is saved to the
        // database.
        if (this.fragment.loadingProgress.getVisibility() == View.VISIBLE) {
            this.fragment.loadingProgress.setVisibility(View.GONE);
        }
        if (this.fragment.swipeRefresh.isRefreshing()) {
            this.fragment.swipeRefresh.setRefreshing(false);
        }
        // Null here matches what the success path passes when parsing fails, so the fragment gets
        // the same input in both cases.
        this.fragment.populateArticle(this.fragment.containerView, null);
        this.fragment.apiTask = null;
    }

    @Override
    public final void onMyApiResult(String tagName, String result) {
        // Stays empty unless an article is built. saveHotspots still receives it, so a failed
        // parse saves an empty list.
        ArrayList<Hotspot2> arrayList = new ArrayList<>();
        JSONObject json = MyJson.getJSONObject(result);
        Hotspot2 hotspot = null;
        // Only a status of 1 counts as success. A reply that is not JSON, or that has any other
        // status, leaves hotspot null.
        if (json != null && MyJson.getInt(json, "status") == 1) {
            JSONObject dataObject = MyJson.getJSONObject(json, "data");
            // "data" may also be sent as an array; the first entry is used then
            json = dataObject == null
                    ? MyJson.getJSONObject(MyJson.getJSONArray(json, "data"), 0) : dataObject;
            // If "data" gives neither an object nor a first array entry, no hotspot is built and
            // null is rendered.
            if (json != null) {
                JSONObject article = MyJson.getJSONObject(json, "article");
                int id = MyJson.getInt(json, "id");
                int page = MyJson.getInt(json, "page");
                // Page size and the top, left, width and height of the box come from the data
                // object, not from "article". They are read with getInt and stored as floats.
                float pageWidth = MyJson.getInt(json, "page_width");
                float pageHeight = MyJson.getInt(json, "page_height");
                float top = MyJson.getInt(json, "top");
                float left = MyJson.getInt(json, "left");
                float width = MyJson.getInt(json, "width");
                float height = MyJson.getInt(json, "height");
                int editionId = MyJson.getInt(json, "edition_id");
                String pubType = MyJson.getString(json, "pub_type");
                int articleId = MyJson.getInt(json, "article_id");
                String title = MyJson.getString(article, "title");
                String body = MyJson.getString(article, "body");
                String subTitle = MyJson.getString(article, "sub_title");
                MyJson.getString(article, "image_url");
                String imageUrl = MyJson.getString(article, "image_url");
                MyJson.getString(article, "image_caption");
                String imageCaption = MyJson.getString(article, "image_caption");
                MyJson.getString(article, "image_credit");
                String imageCredit = MyJson.getString(article, "image_credit");
                String author = MyJson.getString(article, "author");
                String introduction = MyJson.getString(article, "introduction");
                // pub_date, like edition_id, pub_type, flag_action, media_url and is_sensor, is
                // read from the data object. Most other text fields come from "article".
                String pubDate = MyJson.getString(json, "pub_date");
                String footnoteBody = MyJson.getString(article, "footnote_body");
                String url = MyJson.getString(article, "url");
                JSONArray tagsJson = MyJson.getJSONArray(article, "tags");
                int fullRead = MyJson.getInt(article, "fullRead");
                int productType = MyJson.getInt(article, "product_type");
                JSONObject quotaJson = MyJson.getJSONObject(article, "quota");
                QuotaInfo quota = quotaJson != null ? QuotaInfo.fromJson(quotaJson) : null;
                int confirmation = MyJson.getInt(article, "confirmation");
                int isSubscribe = MyJson.getInt(article, "isSubscribe");
                int isOwnEdition = MyJson.getInt(article, "isOwnEdition");
                int isOwnArticle = MyJson.getInt(article, "isOwnArticle");
                // author_bio is looked up twice: once to test for null and once to use it. A
                // missing list becomes an empty JSONArray, so Author.fromJsonArray always gets a
                // non-null array.
                JSONArray authorBio = MyJson.getJSONArray(article, "author_bio") != null
                        ? MyJson.getJSONArray(article, "author_bio") : new JSONArray();
                int isLibrary = MyJson.getInt(article, "isLibrary");
                String subject = MyJson.getString(article, "subject");
                // A missing isBookmark falls back to false.
                boolean isBookmark = MyJson.getBoolean(article, "isBookmark", Boolean.valueOf(false));
                int flagAction = MyJson.getInt(json, "flag_action");
                String mediaUrl = MyJson.getString(json, "media_url");
                // is_sensor arrives as an int. Only 1 gives true, so a value of 0 or 2 gives
                // false.
                boolean isSensor = MyJson.getInt(json, "is_sensor") == 1;
                int fragmentArticleId = this.fragment.articleId;
                ArrayList tags = HotspotTag.fromJsonArray(tagsJson);
                ArrayList authors = Author.fromJsonArray(authorBio);
                // Hotspot2 fields are reused by position, not by name. For example, type takes id,
                // id the fragment's articleId, offsetX "left", offsetY "top", scaleX width, scaleY
                // height, description pub_date and subtitle introduction. MyDatabase and the
                // readers of these fields rely on this mapping.
                hotspot = new Hotspot2(0);
                hotspot.pageNumber = page;
                hotspot.pageWidth = pageWidth;
                hotspot.pageHeight = pageHeight;
                hotspot.offsetX = left;
                hotspot.offsetY = top;
                hotspot.scaleX = width;
                hotspot.scaleY = height;
                hotspot.type = id;
                hotspot.id = fragmentArticleId;
                hotspot.color = title;
                hotspot.fillColor = body;
                hotspot.borderColor = subTitle;
                hotspot.iconName = imageUrl;
                hotspot.iconUrl = imageCaption;
                hotspot.shapeName = imageCredit;
                hotspot.caption = author;
                hotspot.description = pubDate;
                hotspot.subtitle = introduction;
                hotspot.pageId = editionId;
                // pageId takes the response's edition_id and articleId its article_id. Both are
                // kept apart from id, which comes from the fragment.
                hotspot.articleId = articleId;
                hotspot.title = footnoteBody;
                hotspot.imageUrl = url;
                hotspot.tags = tags;
                // Integer flags from "article" are kept in offset and tap fields. fullRead goes to
                // startOffset and product_type to endOffset. confirmation, isSubscribe,
                // isOwnEdition and isOwnArticle go to tapLeft, tapTop, tapRight and tapBottom.
                hotspot.startOffset = fullRead;
                hotspot.endOffset = productType;
                hotspot.quota = quota;
                hotspot.tapLeft = confirmation;
                hotspot.tapTop = isSubscribe;
                hotspot.tapRight = isOwnEdition;
                hotspot.tapBottom = isOwnArticle;
                hotspot.links = authors;
                // isLibrary is stored as priority, subject as url, isBookmark as visible,
                // flag_action as order, media_url as note and is_sensor as enabled.
                hotspot.priority = isLibrary;
                hotspot.url = subject;
                hotspot.visible = isBookmark;
                hotspot.pubType = pubType;
                hotspot.order = flagAction;
                hotspot.note = mediaUrl;
                hotspot.enabled = isSensor;
                // Only a HotspotArticleActivity host receives the article. HotspotClickListener
                // reads it back from there to open the image screens, and ignores taps while it is
                // null.
                if (this.fragment.getActivity() instanceof HotspotArticleActivity) {
                    ((HotspotArticleActivity) this.fragment.getActivity()).article = hotspot;
                }
                arrayList.add(hotspot);
            }
        }
        // The save runs on every result, including an empty one, and it runs before any UI update.
        DownloadUtils.getDb().saveHotspots(arrayList);
        // Set before populateArticle, so the flag is already true when that call runs.
        this.fragment.forceRender = true;
        if (this.fragment.swipeRefresh.isRefreshing()) {
            this.fragment.swipeRefresh.setRefreshing(false);
        }
        if (this.fragment.loadingProgress.getVisibility() == View.VISIBLE) {
            this.fragment.loadingProgress.setVisibility(View.GONE);
        }
        this.fragment.populateArticle(this.fragment.containerView, hotspot);
        // Cleared last on both paths, after the UI work is done.
        this.fragment.apiTask = null;
    }
}

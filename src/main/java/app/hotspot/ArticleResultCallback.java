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
import model.TagConverter2;
import app.core3.DownloadUtils;

/**
 * Turns the article API response into at most one Hotspot, saves it and shows it on the fragment.
 * Success and error both clear pendingTask.
 */
public final class ArticleResultCallback implements ApiTask.ApiTaskInterface {
    public final HotspotArticleFragment fragment;

    public ArticleResultCallback(HotspotArticleFragment hotspotArticleFragment) {
        this.fragment = hotspotArticleFragment;
    }

    @Override
    public final void onMyApiError(String str, String str2) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (this.fragment.loadingProgress.getVisibility() == View.VISIBLE) {
            this.fragment.loadingProgress.setVisibility(View.GONE);
        }
        if (this.fragment.swipeRefresh.isRefreshing()) {
            this.fragment.swipeRefresh.setRefreshing(false);
        }
        // On error showArticle receives a null hotspot.
        this.fragment.populateArticle(this.fragment.containerView, null);
        this.fragment.apiTask = null;
    }

    @Override
    public final void onMyApiResult(String str, String str2) {
        ArrayList<Hotspot2> arrayList = new ArrayList<>();
        JSONObject fetchObjectFromJson = MyJson.getJSONObject(str2);
        Hotspot2 hotspot = null;
        // Only status 1 is parsed. Any other status still saves an empty list, sets loaded and
        // shows a null hotspot.
        if (fetchObjectFromJson != null && MyJson.getInt(fetchObjectFromJson, "status") == 1) {
            JSONObject fetchObjectFromJson2 = MyJson.getJSONObject(fetchObjectFromJson, "data");
            // "data" may also be sent as an array; the first entry is used then
            fetchObjectFromJson = fetchObjectFromJson2 == null
                    ? MyJson.getJSONObject(MyJson.getJSONArray(fetchObjectFromJson, "data"), 0) : fetchObjectFromJson2;
            if (fetchObjectFromJson != null) {
                // Text, tags, quota and flags come from the nested "article" object. Page
                // placement, ids, pub_type, pub_date, flag_action, media_url and is_sensor come
                // from the outer data object.
                JSONObject fetchObjectFromJson3 = MyJson.getJSONObject(fetchObjectFromJson, "article");
                int i2 = MyJson.getInt(fetchObjectFromJson, "id");
                int i3 = MyJson.getInt(fetchObjectFromJson, "page");
                // Page size and box values arrive as ints and are stored as floats.
                float i4 = (float) MyJson.getInt(fetchObjectFromJson, "page_width");
                float i5 = (float) MyJson.getInt(fetchObjectFromJson, "page_height");
                float i6 = (float) MyJson.getInt(fetchObjectFromJson, "top");
                float i7 = (float) MyJson.getInt(fetchObjectFromJson, "left");
                float i8 = (float) MyJson.getInt(fetchObjectFromJson, "width");
                float i9 = (float) MyJson.getInt(fetchObjectFromJson, "height");
                int i10 = MyJson.getInt(fetchObjectFromJson, "edition_id");
                String string = MyJson.getString(fetchObjectFromJson, "pub_type");
                int i11 = MyJson.getInt(fetchObjectFromJson, "article_id");
                String string2 = MyJson.getString(fetchObjectFromJson3, "title");
                String string3 = MyJson.getString(fetchObjectFromJson3, "body");
                String string4 = MyJson.getString(fetchObjectFromJson3, "sub_title");
                MyJson.getString(fetchObjectFromJson3, "image_url");
                String string5 = MyJson.getString(fetchObjectFromJson3, "image_url");
                MyJson.getString(fetchObjectFromJson3, "image_caption");
                String string6 = MyJson.getString(fetchObjectFromJson3, "image_caption");
                MyJson.getString(fetchObjectFromJson3, "image_credit");
                String string7 = MyJson.getString(fetchObjectFromJson3, "image_credit");
                String string8 = MyJson.getString(fetchObjectFromJson3, "author");
                String string9 = MyJson.getString(fetchObjectFromJson3, "introduction");
                String string10 = MyJson.getString(fetchObjectFromJson, "pub_date");
                String string11 = MyJson.getString(fetchObjectFromJson3, "footnote_body");
                String string12 = MyJson.getString(fetchObjectFromJson3, "url");
                JSONArray fetchArrayFromJson2 = MyJson.getJSONArray(fetchObjectFromJson3, "tags");
                int i12 = MyJson.getInt(fetchObjectFromJson3, "fullRead");
                int i13 = MyJson.getInt(fetchObjectFromJson3, "product_type");
                JSONObject fetchObjectFromJson4 = MyJson.getJSONObject(fetchObjectFromJson3, "quota");
                QuotaInfo a = fetchObjectFromJson4 != null ? QuotaInfo.fromJson(fetchObjectFromJson4) : null;
                int i14 = MyJson.getInt(fetchObjectFromJson3, "confirmation");
                int i15 = MyJson.getInt(fetchObjectFromJson3, "isSubscribe");
                int i16 = MyJson.getInt(fetchObjectFromJson3, "isOwnEdition");
                int i17 = MyJson.getInt(fetchObjectFromJson3, "isOwnArticle");
                // A missing author_bio becomes an empty array, so Author.fromJsonArray never gets
                // null.
                JSONArray jSONArray = MyJson.getJSONArray(fetchObjectFromJson3, "author_bio") != null
                        ? MyJson.getJSONArray(fetchObjectFromJson3, "author_bio") : new JSONArray();
                int i19 = MyJson.getInt(fetchObjectFromJson3, "isLibrary");
                String string13 = MyJson.getString(fetchObjectFromJson3, "subject");
                // A missing isBookmark reads as false.
                boolean z = MyJson.getBoolean(fetchObjectFromJson3, "isBookmark", Boolean.valueOf(false));
                int i20 = MyJson.getInt(fetchObjectFromJson, "flag_action");
                String string14 = MyJson.getString(fetchObjectFromJson, "media_url");
                // Only the exact value 1 marks the article as sensor.
                boolean isSensor = MyJson.getInt(fetchObjectFromJson, "is_sensor") == 1;
                int i21 = this.fragment.articleId;
                ArrayList fromJsonArray = TagConverter2.fromJsonArray(fetchArrayFromJson2);
                ArrayList b = Author.fromJsonArray(jSONArray);
                // Hotspot2 fields are reused by position, not by name. For example, type takes id,
                // id the fragment's articleId, offsetX "left", offsetY "top", scaleX width, scaleY
                // height, description pub_date and subtitle introduction. MyDatabase and the
                // readers of these fields rely on this mapping.
                hotspot = new Hotspot2(0);
                hotspot.pageNumber = i3;
                hotspot.pageWidth = i4;
                hotspot.pageHeight = i5;
                hotspot.offsetX = i7;
                hotspot.offsetY = i6;
                hotspot.scaleX = i8;
                hotspot.scaleY = i9;
                hotspot.type = i2;
                hotspot.id = i21;
                hotspot.color = string2;
                hotspot.fillColor = string3;
                hotspot.borderColor = string4;
                hotspot.iconName = string5;
                hotspot.iconUrl = string6;
                hotspot.shapeName = string7;
                hotspot.caption = string8;
                hotspot.description = string10;
                hotspot.subtitle = string9;
                hotspot.pageId = i10;
                hotspot.articleId = i11;
                hotspot.title = string11;
                hotspot.imageUrl = string12;
                hotspot.tags = fromJsonArray;
                hotspot.startOffset = i12;
                hotspot.endOffset = i13;
                hotspot.quota = a;
                hotspot.tapLeft = i14;
                hotspot.tapTop = i15;
                hotspot.tapRight = i16;
                hotspot.tapBottom = i17;
                hotspot.links = b;
                hotspot.priority = i19;
                hotspot.url = string13;
                hotspot.visible = z;
                hotspot.pubType = string;
                hotspot.order = i20;
                hotspot.note = string14;
                hotspot.enabled = isSensor;
                // The image actions in HotspotClickListener read the hotspot stored here.
                if (this.fragment.getActivity() instanceof HotspotArticleActivity) {
                    ((HotspotArticleActivity) this.fragment.getActivity()).article = hotspot;
                }
                arrayList.add(hotspot);
            }
        }
        DownloadUtils.getDb().saveHotspots(arrayList);
        this.fragment.forceRender = true;
        if (this.fragment.swipeRefresh.isRefreshing()) {
            this.fragment.swipeRefresh.setRefreshing(false);
        }
        if (this.fragment.loadingProgress.getVisibility() == View.VISIBLE) {
            this.fragment.loadingProgress.setVisibility(View.GONE);
        }
        this.fragment.populateArticle(this.fragment.containerView, hotspot);
        this.fragment.apiTask = null;
    }
}

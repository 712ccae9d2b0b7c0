package app.hotspot;

import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.reader.activity.HotspotArticleFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import model.Author;
import model.Hotspot;
import model.QuotaInfo;
import model.TagConverter;
import app.core3.DbHelper;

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
        if (this.fragment.progressView.getVisibility() == 0) {
            this.fragment.progressView.setVisibility(8);
        }
        if (this.fragment.refreshLayout.c) {
            this.fragment.refreshLayout.setRefreshing(false);
        }
        // On error showArticle receives a null hotspot.
        this.fragment.showArticle(this.fragment.context, null);
        this.fragment.pendingTask = null;
    }

    @Override
    public final void onMyApiResult(String str, String str2) {
        ArrayList<Hotspot> arrayList = new ArrayList<>();
        JSONObject fetchObjectFromJson = MyJson.getJSONObject(str2);
        Hotspot hotspot = null;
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
                int i21 = this.fragment.hotspotId;
                ArrayList fromJsonArray = TagConverter.fromJsonArray(fetchArrayFromJson2);
                ArrayList b = Author.fromJsonArray(jSONArray);
                // Hotspot fields are reused by position, not by name. For example, row takes id,
                // col the fragment's hotspotId, x1percent "left", y1percent "top", x2percent
                // width, y2percent height, description pub_date and note introduction. Readers of
                // these fields rely on this mapping.
                hotspot = new Hotspot(0);
                hotspot.index = i3;
                hotspot.width = i4;
                hotspot.height = i5;
                hotspot.x1percent = i7;
                hotspot.y1percent = i6;
                hotspot.x2percent = i8;
                hotspot.y2percent = i9;
                hotspot.row = i2;
                hotspot.col = i21;
                hotspot.title = string2;
                hotspot.fullSize = string3;
                hotspot.thumbName = string4;
                hotspot.filename = string5;
                hotspot.thumbpath = string6;
                hotspot.caption = string7;
                hotspot.group_String = string8;
                hotspot.description = string10;
                hotspot.note = string9;
                hotspot.prev_row = i10;
                hotspot.ref = i11;
                hotspot.caption2 = string11;
                hotspot.thirdparty_id = string12;
                hotspot.tag = fromJsonArray;
                hotspot.prev_col = i12;
                hotspot.next_row = i13;
                hotspot.quota = a;
                hotspot.next_col = i14;
                hotspot.prev_ref = i15;
                hotspot.fileID = i16;
                hotspot.articleID = i17;
                hotspot.updatePageType = b;
                hotspot.sectionLibrary = i19;
                hotspot.refDB = string13;
                hotspot.group = z;
                hotspot.pt = string;
                hotspot.visibled = i20;
                hotspot.imagePath = string14;
                hotspot.isSensor = isSensor;
                // The image actions in HotspotClickListener read the hotspot stored here.
                if (this.fragment.getActivity() instanceof HotspotArticleActivity) {
                    ((HotspotArticleActivity) this.fragment.getActivity()).currentHotspot = hotspot;
                }
                arrayList.add(hotspot);
            }
        }
        DbHelper.getDb().saveHotspots(arrayList);
        this.fragment.loaded = true;
        if (this.fragment.refreshLayout.c) {
            this.fragment.refreshLayout.setRefreshing(false);
        }
        if (this.fragment.progressView.getVisibility() == 0) {
            this.fragment.progressView.setVisibility(8);
        }
        this.fragment.showArticle(this.fragment.context, hotspot);
        this.fragment.pendingTask = null;
    }
}

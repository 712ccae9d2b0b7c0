/*
 * Turns an edition's hotspot API reply into Hotspot2 objects and then saves them. On success,
 * onMyApiResult reads each element of the reply's data array and appends one hotspot per readable
 * element to the edition's hotspot list. It then starts a HotspotSaveTask, which receives this
 * handler. On failure, onMyApiError only logs what the database already holds. prefetchHotspot is
 * separate: it walks the edition's hotspot list from a given index and warms the image cache for
 * each icon.
 */
package app.download3;

import android.text.TextUtils;

import com.bravemex.db.LibraryData;
import com.bravemex.db.MyDatabase;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core3.DownloadUtils;
import subscription.HotspotSaveTask;
import logging.BaseLogger;
import logging.Logger;
import model.Author;
import model.Hotspot2;
import model.HotspotList;
import model.QuotaInfo;
import model.HotspotTag;

/**
 * Parses the hotspots of an edition from an API response and hands them to a
 * {@link HotspotSaveTask}.
 */
public final class ArticleResponseHandler implements ApiTask.ApiTaskInterface {

    /**
     * Edition whose hotspot list onMyApiResult appends to and prefetchHotspot reads; the
     * constructor stores the caller's reference, so the caller sees every added hotspot.
     */
    public final HotspotList edition;
    public final LibraryData library;

    public ArticleResponseHandler(LibraryData library, HotspotList edition) {
        this.library = library;
        this.edition = edition;
    }

    /**
     * Adds nothing to the edition: it logs the string form of getAllhotspotData() under the tag
     * LOG and ignores the request URL and error message.
     */
    @Override
    public void onMyApiError(String requestUrl, String errorMessage) {
        MyDatabase db = DownloadUtils.getDb();

        BaseLogger logger = Logger.instance;
        logger.tag("LOG");
        logger.log(db.getAllhotspotData().toString());
    }

    @Override
    public void onMyApiResult(String requestUrl, String result) {
        JSONArray array;
        // The result must parse as a JSON object first (the reply's data holds the list); if it
        // does not, the array is null and nothing is added.
        JSONObject json = MyJson.getJSONObject(result);
        if (json != null)
            array = MyJson.getJSONArray(json, "data");
        else
            array = null;

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = MyJson.getJSONObject(array, i);
                // Elements that are not JSON objects are skipped, so the hotspot count can be
                // lower than the array length.
                if (obj == null) continue;

                // Parse hotspot data
                JSONObject articleData = MyJson.getJSONObject(obj, "article");
                int id = MyJson.getInt(obj, "id");
                int page = MyJson.getInt(obj, "page");
                // Geometry is read as integers and only then widened to float, so page size,
                // position and extent always hold whole numbers.
                float pageWidth = MyJson.getInt(obj, "page_width");
                float pageHeight = MyJson.getInt(obj, "page_height");
                float yPosition = MyJson.getInt(obj, "top");
                float xPosition = MyJson.getInt(obj, "left");
                float width = MyJson.getInt(obj, "width");
                float height = MyJson.getInt(obj, "height");
                int editionId = MyJson.getInt(obj, "edition_id");
                String pubType = MyJson.getString(obj, "pub_type");
                int articleId = MyJson.getInt(obj, "article_id");

                String title = MyJson.getString(articleData, "title");
                String body = MyJson.getString(articleData, "body");
                String subTitle = MyJson.getString(articleData, "sub_title");
                // The icon takes image_url, but only when image is non-empty; an empty or missing
                // image gives an empty icon name, which prefetchHotspot then skips.
                String iconName = TextUtils.isEmpty(MyJson.getString(articleData, "image")) ? "" : MyJson.getString(articleData, "image_url");
                // Caption and credit go through the same emptiness test, so a null from MyJson
                // becomes an empty string.
                String imageCaption = TextUtils.isEmpty(MyJson.getString(articleData, "image_caption")) ? "" : MyJson.getString(articleData, "image_caption");
                String imageCredit = TextUtils.isEmpty(MyJson.getString(articleData, "image_credit")) ? "" : MyJson.getString(articleData, "image_credit");
                String author = MyJson.getString(articleData, "author");
                String intro = MyJson.getString(articleData, "introduction");
                String pubDate = MyJson.getString(obj, "pub_date");
                String footnoteBody = MyJson.getString(articleData, "footnote_body");
                String url = MyJson.getString(articleData, "url");
                JSONArray tags = MyJson.getJSONArray(articleData, "tags");
                int fullRead = MyJson.getInt(articleData, "fullRead");
                int productType = MyJson.getInt(articleData, "product_type");
                JSONObject quotaPojo = MyJson.getJSONObject(articleData, "quota");
                // quota stays null when the article has no quota object, while the author bio
                // below falls back to an empty array, so Author.fromJsonArray never gets null from
                // this path.
                QuotaInfo quota = quotaPojo != null ? QuotaInfo.fromJson(quotaPojo) : null;
                int confirmation = MyJson.getInt(articleData, "confirmation");
                int isSubscribe = MyJson.getInt(articleData, "isSubscribe");
                int isOwnEdition = MyJson.getInt(articleData, "isOwnEdition");
                int isOwnArticle = MyJson.getInt(articleData, "isOwnArticle");
                JSONArray authorsBio = MyJson.getJSONArray(articleData, "author_bio") != null
                        ? MyJson.getJSONArray(articleData, "author_bio") : new JSONArray();
                int isFreeArticle = MyJson.getInt(articleData, "isLibrary");
                String subject = MyJson.getString(articleData, "subject");
                // is_sensor is true only for an exact 1; isBookmark passes false as the default
                // for an absent key.
                boolean is_sensor = MyJson.getInt(obj, "is_sensor") == 1;
                boolean is_bookmark = MyJson.getBoolean(obj, "isBookmark", false);
                int flagAction = MyJson.getInt(obj, "flag_action");
                String mediaUrl = MyJson.getString(obj, "media_url");

                ArrayList tags2 = HotspotTag.fromJsonArray(tags);
                ArrayList authors = Author.fromJsonArray(authorsBio);

                // Add hotspot to edition
                Hotspot2 hotspot = new Hotspot2(id, page, pageWidth, pageHeight, xPosition, yPosition,
                        width, height, title, body, subTitle, iconName, imageCaption,
                        imageCredit, author, pubDate, intro, editionId,
                        articleId, footnoteBody, url, tags2, fullRead, productType,
                        quota, confirmation, isSubscribe, isOwnEdition, isOwnArticle,
                        authors, isFreeArticle, subject, is_sensor, is_bookmark,
                        pubType, flagAction, mediaUrl);
                // Hotspots are appended in reply order to the existing list with no duplicate
                // check, so handling the same reply twice adds each entry again.
                edition.hotspots.add(hotspot);
            }
        }

        // Save hotspots to database
        MyDatabase db = DownloadUtils.getDb();
        // The save task starts whether or not any hotspot was added, even when the reply did not
        // parse; it gets this handler, whose public edition and library fields hold the data.
        new HotspotSaveTask(this, db, 1).execute();
    }

    /**
     * Prefetch hotspot images.
     */
    public final void prefetchHotspot(int index) {
        // Safety check
        int listSize = edition.getHotspot() != null ? edition.getHotspot().size() : 0;
        // A null list or an index at or past the end stops the walk; with 3 hotspots,
        // prefetchHotspot(0) fetches indexes 0, 1 and 2, and the call with 3 returns.
        if (listSize <= index) return;

        Hotspot2 hotspot = edition.getHotspot().get(index);

        // Prefetch icon image
        if (!TextUtils.isEmpty(hotspot.iconName)) {
            // fetch downloads the image without a target view, and NO_CACHE keeps it out of
            // Picasso's memory cache; each hotspot adds one stack frame to the recursion.
            Picasso.get().load(hotspot.iconName)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .fetch();
        }

        // Recursively prefetch next hotspot
        prefetchHotspot(index + 1);
    }
}

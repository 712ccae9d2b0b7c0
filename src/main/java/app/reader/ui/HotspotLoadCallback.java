/*
 * Receives the result of the hotspot request for the reader's edition and installs the hotspots
 * into the reader's page renderer. On success it parses the JSON "data" array into Hotspot2
 * objects, saves them to the local database and hands the list to readerCore. On error it falls
 * back to hotspots saved earlier in that database. Both paths clear reader.bookmarkTask, the field
 * that ReaderInitTask fills with the running request. After a success it runs ActionRunnable with
 * code 12 on an IO thread and observes the result on the main thread.
 */
package app.reader.ui;

import app.core3.DownloadUtils;

import com.bravemex.android.revamp.viewmodel.ActionRunnable;
import com.bravemex.db.MyDatabase;
import com.bravemex.net.ApiTask;
import com.bravemex.net.MyJson;
import com.bravemex.reader.MyReader;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import model.Author;
import model.Hotspot2;
import model.HotspotList;
import model.QuotaInfo;
import model.HotspotTag;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HotspotLoadCallback implements ApiTask.ApiTaskInterface {

    public final MyReader reader;

    public HotspotLoadCallback(MyReader reader) {
        this.reader = reader;
    }

    @Override
    public final void onMyApiError(String result, String error) {
        reader.bookmarkTask = null;
        MyDatabase myDatabase = DownloadUtils.getDb();
        // Zine editions query as "zine" and others as "newspaper", but books override this to
        // "book". Yearbooks are passed as "book" whatever writerType holds, so a yearbook edition
        // reads the same rows type as a book.
        String writerType = reader.edition.isZine() ? "zine" : "newspaper";
        if (reader.edition.isBook()) {
            writerType = "book";
        }
        // The edition id is cast to int for the database query.
        ArrayList<Hotspot2> hotspotDatas = myDatabase.getHotspotDatas((int) reader.edition.id, reader.edition.isYearBook() ? "book" : writerType);
        // When nothing was saved earlier, reader.hotspotList and the renderer keep whatever they
        // had before the failed request.
        if (!hotspotDatas.isEmpty()) {
            reader.hotspotList = new HotspotList();
            for (Hotspot2 hotspot : hotspotDatas) {
                reader.hotspotList.hotspots.add(hotspot);
            }
            reader.readerCore.setHotspotManager(reader.hotspotList);
        }
    }

    @Override
    public final void onMyApiResult(String request, String response) {
        HotspotList hotspotList;
        // A new empty list replaces the old one before parsing, so earlier hotspots are dropped
        // even if this response cannot be parsed.
        reader.hotspotList = new HotspotList();
        JSONObject responseJson = MyJson.getJSONObject(response);
        JSONArray hotspotsJson = null;
        if (responseJson != null) {
            hotspotsJson = MyJson.getJSONArray(responseJson, "data");
        }
        // A null or malformed response, or one without a "data" array, leaves the list empty; that
        // empty list is still saved and installed below.
        if (hotspotsJson != null) {
            for (int i = 0; i < hotspotsJson.length(); i++) {
                JSONObject hotspotJson = MyJson.getJSONObject(hotspotsJson, i);
                // Entries that are not JSON objects are skipped rather than ending the loop.
                if (hotspotJson != null) {

                    JSONObject articleJson = MyJson.getJSONObject(hotspotJson, "article");

                    int id = MyJson.getInt(hotspotJson, "id");
                    int page = MyJson.getInt(hotspotJson, "page");
                    // The geometry fields are read as integers and widened to float to match the
                    // Hotspot2 constructor.
                    float pageWidth = (float) MyJson.getInt(hotspotJson, "page_width");
                    float pageHeight = (float) MyJson.getInt(hotspotJson, "page_height");
                    float top = (float) MyJson.getInt(hotspotJson, "top");
                    float left = (float) MyJson.getInt(hotspotJson, "left");
                    float width = (float) MyJson.getInt(hotspotJson, "width");
                    float height = (float) MyJson.getInt(hotspotJson, "height");
                    int edition_id = MyJson.getInt(hotspotJson, "edition_id");
                    String pubType = MyJson.getString(hotspotJson, "pub_type");
                    int article_id = MyJson.getInt(hotspotJson, "article_id");
                    String title = MyJson.getString(articleJson, "title");
                    String body = MyJson.getString(articleJson, "body");
                    String subTitle = MyJson.getString(articleJson, "sub_title");
                    String imageUrl = MyJson.getString(articleJson, "image_url");
                    String imageCaption = MyJson.getString(articleJson, "image_caption");
                    String imageCredit = MyJson.getString(articleJson, "image_credit");
                    String author = MyJson.getString(articleJson, "author");
                    String intro = MyJson.getString(articleJson, "introduction");
                    // The publication date comes from the hotspot object, not the nested article.
                    String date = MyJson.getString(hotspotJson, "pub_date");

                    String footnote_body = MyJson.getString(articleJson, "footnote_body");
                    String url = MyJson.getString(articleJson, "url");

                    JSONArray tags = MyJson.getJSONArray(articleJson, "tags");
                    int fullRead = MyJson.getInt(articleJson, "fullRead");
                    int product = MyJson.getInt(articleJson, "product_type");

                    JSONObject quota = MyJson.getJSONObject(articleJson, "quota");
                    // A missing quota object gives a null QuotaInfo instead of an error.
                    QuotaInfo quotaInfo = quota != null ? QuotaInfo.fromJson(quota) : null;
                    int confirmation = MyJson.getInt(articleJson, "confirmation");
                    int subscribe = MyJson.getInt(articleJson, "isSubscribe");
                    int own_edition = MyJson.getInt(articleJson, "isOwnEdition");
                    int own_article = MyJson.getInt(articleJson, "isOwnArticle");
                    // isBookmark defaults to false when absent.
                    boolean bookmark = MyJson.getBoolean(articleJson, "isBookmark", false);
                    int flag_action = MyJson.getInt(hotspotJson, "flag_action");
                    String mediaimageurl = MyJson.getString(hotspotJson, "media_url");
                    // A missing author_bio array becomes an empty JSONArray, so
                    // Author.fromJsonArray always gets a non-null array.
                    JSONArray authorBioData = MyJson.getJSONArray(articleJson, "author_bio") != null ? MyJson.getJSONArray(articleJson, "author_bio") : new JSONArray();


                    int library = MyJson.getInt(articleJson, "isLibrary");
                    String subject = MyJson.getString(articleJson, "subject");
                    // is_sensor is true only when the value is exactly 1; any other number, such
                    // as 2, counts as false.
                    boolean is_sensor = MyJson.getInt(hotspotJson, "is_sensor") == 1;

                    hotspotList = reader.hotspotList;

                    ArrayList<HotspotTag> tagsList = HotspotTag.fromJsonArray(tags);
                    ArrayList<Author> authorBios = Author.fromJsonArray(authorBioData);

                    // The constructor takes left before top, the reverse of the order they were
                    // read, so the argument order must be kept when fields change.
                    Hotspot2 hotspot = new Hotspot2(
                            id,
                            page,
                            pageWidth,
                            pageHeight,
                            left,
                            top,
                            width,
                            height,
                            title,
                            body,
                            subTitle,
                            imageUrl,
                            imageCaption,
                            imageCredit,
                            author,
                            date,
                            intro,
                            edition_id,
                            article_id,
                            footnote_body,
                            url,
                            tagsList,
                            fullRead,
                            product,
                            quotaInfo,
                            confirmation,
                            subscribe,
                            own_edition,
                            own_article,
                            authorBios,
                            library,
                            subject,
                            is_sensor,
                            bookmark,
                            pubType,
                            flag_action,
                            mediaimageurl
                    );

                    hotspotList.hotspots.add(hotspot);
                }
            }
        }
        // The database copy written here is what onMyApiError reads back when a later request
        // fails.
        DownloadUtils.getDb().saveHotspots(reader.hotspotList.getHotspot());
        reader.readerCore.setHotspotManager(reader.hotspotList);
        // bookmarkTask is cleared only after the new hotspots are saved and installed.
        reader.bookmarkTask = null;

        // Errors from the runnable reach NoOpCompletableObserver, which ignores them.
        Completable.fromRunnable(new ActionRunnable(this, 12))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NoOpCompletableObserver());

    }
}

/*
 * Models one article of an edition, built from JSON, from a Parcel, or as a header row by the
 * seven-argument constructor. All three parseJson overloads rely on the single-object parser. The
 * JSONArray overload fills an array of the same length for Zine.parseJson, and the String overload
 * builds a list. writeToParcel and the private Parcel constructor mirror each other field by
 * field, so changes must be made to both.
 */
package com.bravemex.model.zine;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import static com.bravemex.net.MyJson.getJSONObject;
import static com.bravemex.net.MyJson.getLong;
import static com.bravemex.net.MyJson.getString;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZineArticle implements Parcelable {
    private final static String TAG = ZineArticle.class.getSimpleName();

	public long id;
	public String url;
	public String title;
	public String image_url;
	public String image_desc;
	public String thumb_url;
    public String content;
    public String author;
    public long zine_id;
    public String edition_txt;
    public ZinePublisher publisher;
    public String imageUrlTiny;
    public String editionName;

    /**
     * isHeader and the four fields below it are set only by the header constructor and are not
     * written to the parcel, so they come back as defaults after unparceling.
     */
    public boolean isHeader = false;
    public Long publisherId;
    public String imageUrl;
    public String imageUrlDark;
    public String publisherName;

    public ZineArticle() {
        
    }
    
    public static ZineArticle parseJson(JSONObject jo) {
    	ZineArticle article = new ZineArticle();
        
    	article.id = getLong(jo, "id");
        article.url = getString(jo, "url");
        article.title = getString(jo, "title");
        article.image_url = getString(jo, "image_url");
        article.image_desc = getString(jo, "image_desc");
        // The JSON key is thumbnail_url, while the field is thumb_url.
        article.thumb_url = getString(jo, "thumbnail_url");
        article.content = getString(jo, "content");
        article.author = getString(jo, "author");
        article.zine_id = getLong(jo, "zine_id");
        article.edition_txt = getString(jo, "edition_txt");
        article.imageUrlTiny = getString(jo, "image_url_tiny");
        article.editionName = getString(jo, "edition_name");

        JSONObject jo2 = getJSONObject(jo, "publisher");
        if (jo2 != null)
            article.publisher = ZinePublisher.parseJson(jo2);

        return article;
    }

    /**
     * Follows the same contract as the Zine string parser: an empty list for null input, and null
     * when the text or any element fails to parse.
     */
    public static List<ZineArticle> parseJson(String strjson) {
        List<ZineArticle> articleList = new ArrayList<ZineArticle>();
        
        if (strjson != null) {
            JSONArray ja = null;
            try {
                ja = new JSONArray(strjson);
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jb = ja.getJSONObject(i);
                    articleList.add(parseJson(jb));
                }
            } catch (JSONException e) {
                articleList = null;
                Log.e(TAG, "Parsing json string Book: " + e.getLocalizedMessage());
            }        	
        }
        
        return articleList;
    }

    /**
     * The result is sized from ja.length(), and slot i receives the article parsed from element i.
     * For example, a three-element array gives a three-slot array, and an empty array gives a
     * zero-length one.
     */
    public static ZineArticle[] parseJson(JSONArray ja) {
    	ZineArticle[] list = new ZineArticle[ja.length()];
    	
        for (int i = 0; i < ja.length(); i++) {
            JSONObject jb = getJSONObject(ja, i);
            list[i] = parseJson(jb);
        }

        return list;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The sequence here must match the private Parcel constructor. publisher is nested with
     * writeParcelable and may be null.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(url);
        out.writeString(title);
        out.writeString(image_url);
        out.writeString(image_desc);
        out.writeString(thumb_url);
        out.writeString(content);
        out.writeString(author);
        out.writeLong(zine_id);
        out.writeString(edition_txt);
        out.writeString(imageUrlTiny);
        out.writeParcelable(publisher, flags);
        out.writeString(editionName);
    }

    public static final Parcelable.Creator<ZineArticle> CREATOR = new Parcelable.Creator<ZineArticle>() {
        public ZineArticle createFromParcel(Parcel in) {
            return new ZineArticle(in);
        }

        public ZineArticle[] newArray(int size) {
            return new ZineArticle[size];
        }
    };

    private ZineArticle(Parcel in) {
        id = in.readLong();
        url = in.readString();
        title = in.readString();
        image_url = in.readString();
        image_desc = in.readString();
        thumb_url = in.readString();
        content = in.readString();
        author = in.readString();
        zine_id = in.readLong();
        edition_txt = in.readString();
        imageUrlTiny = in.readString();
        publisher = in.readParcelable(ZinePublisher.class.getClassLoader());
        editionName = in.readString();
    }

    /**
     * Builds a header entry rather than a parsed article. publisherId is stored in zine_id, a
     * primitive long, so the Long is unboxed and a null argument throws NullPointerException. The
     * other parsed fields stay at their defaults.
     */
    public ZineArticle(boolean isHeader, Long publisherId, String imageUrl, String imageUrlDark, String publisherName, String edition_txt, ZinePublisher publisher) {
        this.zine_id = publisherId;
        this.isHeader = isHeader;
        this.imageUrl = imageUrl;
        this.imageUrlDark = imageUrlDark;
        this.publisherName = publisherName;
        this.edition_txt = edition_txt;
        this.publisher = publisher;
    }
}

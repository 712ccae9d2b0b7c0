/*
 * Holds one edition record from the server and carries it between Android components. parseJson
 * copies each JSON key into a public field. It hands the nested publisher object to ZinePublisher
 * and the articles array to ZineArticle, and the String overload applies this to each element of a
 * JSON array. writeToParcel and the Parcel constructor serialize the same fields in one fixed
 * sequence, so the two must be edited together. jenisPublikasi and waktuTerbit build display
 * labels from the publisher's product type and from the publication-type text.
 */
package com.bravemex.model.zine;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import static com.bravemex.net.MyJson.getBoolean;
import static com.bravemex.net.MyJson.getDouble;
import static com.bravemex.net.MyJson.getInt;
import static com.bravemex.net.MyJson.getJSONArray;
import static com.bravemex.net.MyJson.getJSONObject;
import static com.bravemex.net.MyJson.getLong;
import static com.bravemex.net.MyJson.getString;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Zine implements Parcelable {
	private static final String TAG = Zine.class.getSimpleName();
	
	public static final String ZINE = "zine";

	public long id;
	public long pub_date;
	public int page_count;
    /**
     * Stays null when the JSON has no articles array, and after unparceling it holds whatever
     * createTypedArray rebuilt, null included.
     */
    public ZineArticle[] articles;
	public boolean is_free;
    public String sku = "";
    public String title;
    public String pub_date_txt = "";
    public String thumb_url = "";
	public String image_url = "";
	public String url = "";
	public String cover_story;
	public String pub_type_txt = "";
	public String editorial = "";
	public String toc = "";
	public boolean preview_enabled = true;
	public ZinePublisher publisher;
	public double price_final = 0.0;
	public double price_orig = 0.0;
	public String price_desc = "";
	public int status = 0;
    public int status_klien = 0;
	public int stop_publish = 0;
	public boolean is_wishlist = false;
	public boolean is_favourited = false;
	public boolean subscribed = false;
    /**
     * Kept as 1 or 0 rather than a boolean: parseJson converts the JSON boolean to an int, and the
     * parcel carries it as an int.
     */
    public int owned = 0;
    public int image_width;
    public int image_height;
    public int ribbon;
    public boolean is_replica;
    public boolean has_library;
    public String nama_klien = "";
    /**
     * Filled from price_txt by parseJson but not written by writeToParcel, so an unparceled copy
     * holds the empty-string initializer.
     */
    public String priceTxt = "";
    public boolean is_edition_covered = false;

    public Zine() { }

    public static Zine parseJson(JSONObject jo) {
        Zine zine = new Zine();

        zine.id = getLong(jo, "id");
        zine.nama_klien = getString(jo, "nama_klien");
        zine.sku = getString(jo, "sku");
        zine.title = getString(jo, "title");
        zine.pub_date = getLong(jo, "pub_date");
        zine.pub_date_txt = getString(jo, "pub_date_txt");
        zine.pub_type_txt = getString(jo, "pub_type_txt");
        zine.page_count = getInt(jo, "page_count");
        zine.is_free = getBoolean(jo, "is_free", false);
        zine.thumb_url = getString(jo, "thumb_url");
        zine.image_url = getString(jo, "image_url");
        zine.url = getString(jo, "url");
        zine.cover_story = getString(jo, "cover_story");
        zine.editorial = getString(jo, "editorial");
        zine.toc = getString(jo, "toc");
        zine.preview_enabled = getBoolean(jo, "preview_enabled", true);
        zine.status = getInt(jo, "status");
        // A JSON true becomes 1 and anything else 0, to match the int field.
        zine.owned = getBoolean(jo, "owned", false) ? 1 : 0;
        zine.is_wishlist = getBoolean(jo, "is_wishlist", false);
        zine.stop_publish = getInt(jo, "stop_publish");
        zine.status_klien = getInt(jo, "status_klien");
        // The JSON key here is price, while the field is price_final.
        zine.price_final = getDouble(jo, "price");
        zine.price_orig = getDouble(jo, "price_orig");
        zine.price_desc = getString(jo, "price_desc");
        zine.subscribed = getBoolean(jo, "subscribed", false);
        zine.priceTxt = getString(jo, "price_txt");
        zine.image_width = getInt(jo, "image_width");
        zine.image_height = getInt(jo, "image_height");
        zine.ribbon = getInt(jo, "ribbon");
        zine.is_edition_covered = getBoolean(jo, "is_edition_covered", false);

        // Publisher and articles are parsed only when present; otherwise those fields stay null,
        // which is why jenisPublikasi checks publisher before use.
        JSONObject jpub = getJSONObject(jo, "publisher");
        if (jpub != null) {
            zine.publisher = ZinePublisher.parseJson(jpub);
        }

        JSONArray ja = getJSONArray(jo, "articles");
        if (ja != null) {
            zine.articles = ZineArticle.parseJson(ja);
        }

        // is_replica passes true as the third argument, while every other flag in this method
        // passes false.
        zine.is_replica = getBoolean(jo, "is_replica", true);
        zine.has_library = getBoolean(jo, "has_library", false);

        return zine;
    }

    /**
     * Returns an empty list for a null string. It returns null when the text is not a valid array
     * or an element is not an object, dropping elements already parsed, so callers must handle
     * both the empty and the null result.
     */
    public static List<Zine> parseJson(String strjson) {
        List<Zine> zineList = new ArrayList<>();
        if (strjson != null) {
            JSONArray ja = null;
            try {
                ja = new JSONArray(strjson);
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jb = ja.getJSONObject(i);
                    zineList.add(parseJson(jb));
                }
            } catch (JSONException e) {
                zineList = null;
                Log.e(TAG, "Parsing json string Book: " + e.getLocalizedMessage());
            }
        }

        return zineList;
    }

    /**
     * Maps publisher.product_type to a label: 1 gives "Majalah", 2 gives "Tabloid" and 3 gives
     * "Buletin". A null publisher, or any other value such as 0 or 4, gives the empty string.
     */
    public String jenisPublikasi() {
        if (publisher != null) {
            if (publisher.product_type == 1)
                return "Majalah";
            if (publisher.product_type == 2)
                return "Tabloid";
            if (publisher.product_type == 3)
                return "Buletin";
        }
        return "";
    }

    /**
     * String.replace removes every occurrence of each word, not only a leading one, so "Tabloid X"
     * becomes "X". Both spellings "Buletin " and "Bulletin " are stripped, and each only when
     * followed by a space.
     */
    public String waktuTerbit() {
        if (pub_type_txt != null) {
            return pub_type_txt
                    .replace("Majalah ", "")
                    .replace("Tabloid ", "")
                    .replace("Buletin ", "")
                    .replace("Bulletin ", "");
        } else {
            return "";
        }
    }


    public int describeContents() {
        return 0;
    }

    /**
     * Each field is written in a fixed sequence that the Parcel constructor reads back the same
     * way. Adding, removing or reordering one here without the same change there shifts every
     * later read. Booleans go out as single bytes, except is_replica, which is written as an int.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(sku);
        out.writeString(title);
        out.writeString(cover_story);
        out.writeLong(pub_date);
        out.writeString(pub_date_txt);
        out.writeString(thumb_url);
        out.writeString(image_url);
        out.writeString(url);
        out.writeInt(page_count);
        out.writeString(pub_type_txt);
        out.writeString(editorial);
        out.writeString(toc);
        out.writeByte((byte) (preview_enabled ? 0x01 : 0x00));
        out.writeDouble(price_final);
        out.writeDouble(price_orig);
        out.writeString(price_desc);
        out.writeByte((byte) (is_free ? 0x01 : 0x00));
        out.writeByte((byte) (is_wishlist ? 0x01 : 0x00));
        out.writeInt(status);
        out.writeInt(status_klien);
        out.writeInt(stop_publish);
        out.writeByte((byte) (is_favourited ? 0x01 : 0x00));
        out.writeParcelable(publisher, flags);
        // writeTypedArray also records a null array, so a zine parsed without articles round-trips
        // to null.
        out.writeTypedArray(articles, flags);
        out.writeByte((byte) (subscribed ? 0x01 : 0x00));
        out.writeInt(owned);
        out.writeInt(image_width);
        out.writeInt(image_height);
        out.writeInt(ribbon);
        out.writeInt(is_replica ? 1 : 0);
        out.writeByte((byte) (has_library ? 0x01 : 0x00));
        out.writeString(nama_klien);
        out.writeByte((byte) (is_edition_covered ? 0x01 : 0x00));
    }

    public static final Parcelable.Creator<Zine> CREATOR = new Parcelable.Creator<Zine>() {
        public Zine createFromParcel(Parcel in) {
            return new Zine(in);
        }

        public Zine[] newArray(int size) {
            return new Zine[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote. Field initializers run first, so a field
     * absent from the parcel, such as priceTxt, keeps its default.
     */
    public Zine(Parcel in) {
        id = in.readLong();
        sku = in.readString();
        title = in.readString();
        cover_story = in.readString();
        pub_date = in.readLong();
        pub_date_txt = in.readString();
        thumb_url = in.readString();
        image_url = in.readString();
        url = in.readString();
        page_count = in.readInt();
        pub_type_txt = in.readString();
        editorial = in.readString();
        toc = in.readString();
        preview_enabled = in.readByte() != 0x00;
        price_final = in.readDouble();
        price_orig = in.readDouble();
        price_desc = in.readString();
        is_free = in.readByte() != 0x00;
        is_wishlist = in.readByte() != 0x00;
        status = in.readInt();
        status_klien = in.readInt();
        stop_publish = in.readInt();
        is_favourited = in.readByte() != 0x00;
        // The ZinePublisher class loader lets the nested Parcelable be resolved, and a null
        // publisher written by writeParcelable reads back as null.
        publisher = in.readParcelable(ZinePublisher.class.getClassLoader());
        articles = in.createTypedArray(ZineArticle.CREATOR);
        subscribed = in.readByte() != 0x00;
        owned = in.readInt();
        image_width = in.readInt();
        image_height = in.readInt();
        ribbon = in.readInt();
        // Matches the int written for is_replica; reading a byte here would misalign every later
        // field.
        is_replica = in.readInt() == 1;
        has_library = in.readByte() != 0x00;
        nama_klien = in.readString();
        is_edition_covered = in.readByte() != 0x00;
    }
}

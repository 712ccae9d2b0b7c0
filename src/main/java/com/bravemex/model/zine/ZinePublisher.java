/*
 * Holds a publisher record nested inside editions and articles. parseJson reads the JSON keys into
 * fields, including an optional subscription object that it hands to PublisherSubscription. The
 * Parcelable methods carry the same fields through a Parcel in one shared sequence, so
 * writeToParcel and the Parcel constructor must change together.
 */
package com.bravemex.model.zine;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.model.PublisherSubscription;

import static com.bravemex.net.MyJson.getBoolean;
import static com.bravemex.net.MyJson.getInt;
import static com.bravemex.net.MyJson.getLong;
import static com.bravemex.net.MyJson.getString;

import org.json.JSONObject;

public class ZinePublisher implements Parcelable {
	public long id;
	public String url;
	public String name;
	public String profile;
	public String logo_url = "";
	public String website_url;
	public String facebook_url;
    public String twitter_url;
	public int total_edition;
    public int total_article;
	/**
	 * The default of 1 for product_type and pub_type applies only to instances not built by
	 * parseJson, which overwrites both from the product and type keys.
	 */
	public int product_type = 1;
	public int pub_type = 1;
	public boolean subscribed = false;
	public boolean is_fav = false;
	/**
	 * Declared as a long, but parseJson reads favourite_count through getInt, so the stored value
	 * is an int widened to long.
	 */
	public long fav_count = 0;
	public String logo_url_dark = "";
	public int release_time = 0;
	public String product_txt;
	public PublisherSubscription subscription;
	
	public ZinePublisher() {
		
	}

    public static ZinePublisher parseJson(JSONObject jp) {
        ZinePublisher publisher = new ZinePublisher();

        publisher.id = getLong(jp, "id");
        publisher.url = getString(jp, "url");
        publisher.name = getString(jp, "name");
        publisher.profile = getString(jp, "profile");
        publisher.logo_url = getString(jp, "logo_url");
        publisher.logo_url_dark = getString(jp, "logo_url_dark");
        publisher.total_edition = getInt(jp, "total_edition");
        publisher.total_article = getInt(jp, "total_article");
        // product_type comes from the key product and pub_type from the key type;
        // Zine.jenisPublikasi turns product_type into its label.
        publisher.product_type = getInt(jp, "product");
        publisher.pub_type = getInt(jp, "type");
        publisher.website_url = getString(jp, "website_url");
        publisher.facebook_url = getString(jp, "facebook_url");
        publisher.twitter_url = getString(jp, "twitter_url");
        publisher.subscribed = getBoolean(jp, "subscribed", false);
        publisher.is_fav = getBoolean(jp, "favourite", false);
        publisher.fav_count = getInt(jp, "favourite_count");
        publisher.release_time = getInt(jp, "release_time");
        publisher.product_txt = getString(jp, "product_txt");

        // The subscription is parsed only when the key exists, is not JSON null, and optJSONObject
        // finds an object there. A string or number under that key leaves subscription null.
        if (jp.has("subscription") && !jp.isNull("subscription")) {
            JSONObject jsubs = jp.optJSONObject("subscription");
            if (jsubs != null)
                publisher.subscription = PublisherSubscription.parseJson(jsubs);
        }

        return publisher;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are written as the ints 1 or 0 and read back with == 1. The sequence must match the
     * Parcel constructor exactly, ending with the nested subscription, which may be null.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(url);
        out.writeString(name);
        out.writeString(profile);
        out.writeString(logo_url);
        out.writeString(website_url);
        out.writeString(facebook_url);
        out.writeString(twitter_url);
        out.writeInt(total_edition);
        out.writeInt(total_article);
        out.writeInt(product_type);
        out.writeInt(pub_type);
        out.writeInt(subscribed ? 1 : 0);
        out.writeInt(is_fav ? 1 : 0);
        out.writeLong(fav_count);
		out.writeString(logo_url_dark);
		out.writeInt(release_time);
		out.writeString(product_txt);
		out.writeParcelable(subscription, flags);
    }

    public static final Parcelable.Creator<ZinePublisher> CREATOR = new Parcelable.Creator<ZinePublisher>() {
        public ZinePublisher createFromParcel(Parcel in) {
            return new ZinePublisher(in);
        }

        public ZinePublisher[] newArray(int size) {
            return new ZinePublisher[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel wrote them, and the PublisherSubscription class
     * loader resolves the nested Parcelable.
     */
    public ZinePublisher(Parcel in) {
        id = in.readLong();
        url = in.readString();
        name = in.readString();
        profile = in.readString();
        logo_url = in.readString();
        website_url = in.readString();
        facebook_url = in.readString();
        twitter_url = in.readString();
        total_edition = in.readInt();
        total_article = in.readInt();
        product_type = in.readInt();
        pub_type = in.readInt();
        subscribed = in.readInt() == 1;
        is_fav = in.readInt() == 1;
        fav_count = in.readLong();
		logo_url_dark = in.readString();
		release_time = in.readInt();
		product_txt = in.readString();
		subscription = in.readParcelable(PublisherSubscription.class.getClassLoader());
    }

}

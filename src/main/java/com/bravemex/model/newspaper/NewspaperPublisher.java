/*
 * Holds a publisher's profile, logo links, favourite state and an optional PublisherSubscription.
 * The object is built from JSON by parseJson or rebuilt from a Parcel through CREATOR and the
 * private Parcel constructor. writeToParcel and that constructor share one fixed value sequence,
 * in which logoUrlDark comes after the two flags rather than beside logoUrl, and the nested
 * subscription is carried last. The empty-string defaults on logoUrl, logoUrlDark and typeTxt hold
 * only for the no-argument constructor, since parseJson and the Parcel constructor assign all
 * three.
 */
package com.bravemex.model.newspaper;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.model.PublisherSubscription;
import com.bravemex.net.MyJson;

import org.json.JSONObject;

public class NewspaperPublisher implements Parcelable {

	public long id;
	public String url;
	public String name;
	public String profile;
	public String logoUrl = "";
	public String logoUrl2;
	public String logoUrlDark = "";
	public String websiteUrl;
	public String typeTxt = "";
	public String catNames;
	public boolean isFav = false;
	public long favCount = 0;
	public boolean subscribed = false;
	public PublisherSubscription subscription;

	public NewspaperPublisher() {
		super();
	}

	public static NewspaperPublisher parseJson(JSONObject jsonObject) {
		NewspaperPublisher newspaperPublisher = new NewspaperPublisher();
		newspaperPublisher.id = MyJson.getLong(jsonObject, "id");
		newspaperPublisher.url = MyJson.getString(jsonObject, "url");
		newspaperPublisher.name = MyJson.getString(jsonObject, "name");
		newspaperPublisher.profile = MyJson.getString(jsonObject, "profile");
		newspaperPublisher.logoUrl = MyJson.getString(jsonObject, "logo_url");
		newspaperPublisher.logoUrlDark = MyJson.getString(jsonObject, "logo_url_dark");
		newspaperPublisher.logoUrl2 = MyJson.getString(jsonObject, "logo_url_2");
		newspaperPublisher.websiteUrl = MyJson.getString(jsonObject, "website_url");
		newspaperPublisher.typeTxt = MyJson.getString(jsonObject, "type_txt");
		newspaperPublisher.catNames = MyJson.getString(jsonObject, "cat_names");
		// is_fav and subscribed fall back to false through the default argument passed to
		// MyJson.getBoolean.
		newspaperPublisher.isFav = MyJson.getBoolean(jsonObject, "is_fav", false);
		newspaperPublisher.favCount = MyJson.getLong(jsonObject, "fav_count");
		newspaperPublisher.subscribed = MyJson.getBoolean(jsonObject, "subscribed", false);
		// The subscription is parsed only when the key is present, is not JSON null and
		// optJSONObject yields an object. In any other case, such as "subscription": null or a
		// string value, the field stays null.
		if (jsonObject.has("subscription") && !jsonObject.isNull("subscription")) {
			JSONObject jsonSubscription = jsonObject.optJSONObject("subscription");
			if (jsonSubscription != null) {
				newspaperPublisher.subscription = PublisherSubscription.parseJson(jsonSubscription);
			}
		}
		return newspaperPublisher;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(url);
		dest.writeString(name);
		dest.writeString(profile);
		dest.writeString(logoUrl);
		dest.writeString(logoUrl2);
		dest.writeString(websiteUrl);
		dest.writeString(typeTxt);
		dest.writeString(catNames);
		// Booleans travel as single bytes, 1 for true and 0 for false, and the constructor treats
		// any non-zero byte as true.
		dest.writeByte((byte) (isFav ? 1 : 0));
		dest.writeLong(favCount);
		dest.writeByte((byte) (subscribed ? 1 : 0));
		dest.writeString(logoUrlDark);
		// Written last and possibly null. writeParcelable records the class, so readParcelable can
		// rebuild the object or return null.
		dest.writeParcelable(subscription, flags);
	}

	public static final Parcelable.Creator<NewspaperPublisher> CREATOR = new Parcelable.Creator<NewspaperPublisher>() {

		@Override
		public NewspaperPublisher createFromParcel(Parcel parcel) {
			return new NewspaperPublisher(parcel);
		}

		@Override
		public NewspaperPublisher[] newArray(int size) {
			return new NewspaperPublisher[size];
		}
	};

	private NewspaperPublisher(Parcel parcel) {
		id = parcel.readLong();
		url = parcel.readString();
		name = parcel.readString();
		profile = parcel.readString();
		logoUrl = parcel.readString();
		logoUrl2 = parcel.readString();
		websiteUrl = parcel.readString();
		typeTxt = parcel.readString();
		catNames = parcel.readString();
		isFav = parcel.readByte() != 0;
		favCount = parcel.readLong();
		subscribed = parcel.readByte() != 0;
		logoUrlDark = parcel.readString();

		// The PublisherSubscription class loader is passed so the nested object's class can be
		// resolved while unparcelling.
		subscription = parcel.readParcelable(PublisherSubscription.class.getClassLoader());
	}
}

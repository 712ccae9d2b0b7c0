/*
 * Holds four subscription flags for a publisher, each defaulting to false when parsed from a JSON
 * object. It is passed as a Parcelable that stores each boolean as one byte.
 */
package com.bravemex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import org.json.JSONObject;

public class PublisherSubscription implements Parcelable {
	public boolean isSubscribed = false;
	public boolean isAvailable = false;
	public boolean canSubscribe = false;
	public boolean canUnsubscribe = false;
	
	public PublisherSubscription(){}
	
	public static PublisherSubscription parseJson(JSONObject json) {
		// A null object gives null rather than an all-false instance.
		if (json == null)
			return null;
		
		PublisherSubscription subs = new PublisherSubscription();
		
		subs.isSubscribed = MyJson.getBoolean(json, "is_subscribed", false);
		subs.isAvailable = MyJson.getBoolean(json, "is_available", false);
		subs.canSubscribe = MyJson.getBoolean(json, "can_subscribe", false);
		subs.canUnsubscribe = MyJson.getBoolean(json, "can_unsubscribe", false);
		
		return subs;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Booleans are stored as byte 1 or 0, and the Parcel constructor reads them back in this
		// order, treating any non-zero byte as true.
		dest.writeByte((byte) (isSubscribed? 1: 0));
		dest.writeByte((byte) (isAvailable? 1: 0));
		dest.writeByte((byte) (canSubscribe? 1: 0));
		dest.writeByte((byte) (canUnsubscribe? 1: 0));
	}
	
	public static final Creator<PublisherSubscription> CREATOR = new Creator<PublisherSubscription>() {
		
		@Override
		public PublisherSubscription[] newArray(int size) {
			return new PublisherSubscription[size];
		}
		
		@Override
		public PublisherSubscription createFromParcel(Parcel source) {
			return new PublisherSubscription(source);
		}
	};
	
	public PublisherSubscription(Parcel in) {
		isSubscribed = in.readByte()!=0;
		isAvailable = in.readByte()!=0;
		canSubscribe = in.readByte()!=0;
		canUnsubscribe = in.readByte()!=0;
	}
}

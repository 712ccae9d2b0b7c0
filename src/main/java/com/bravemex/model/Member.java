/*
 * Represents a user profile parsed from a JSON object, with an optional array of Devices, and
 * passed between Android components as a Parcelable. The devices array is written as a length
 * followed by the typed array. The reader allocates the array only when that length is positive,
 * so devices is null both after parsing an absent or empty list and after unparceling one.
 */
package com.bravemex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import org.json.JSONArray;
import org.json.JSONObject;

public class Member implements Parcelable {

	public long id;
	public String full_name;
	public String email;
	public String gender;
	public String city;
	public String country;
	public String picture;
	public String birth_date;
	public boolean subscription;
	public boolean quadavio;
	public String register_token;
	/**
	 * Null rather than empty when there are no devices, so code that uses it must check for null.
	 */
	public Devices[] devices;
	public String phone;

	public Member() {}
	private Member(Parcel in) {
		id = in.readLong();
		full_name = in.readString();
		email = in.readString();
		gender = in.readString();
		city = in.readString();
		country = in.readString();
		picture = in.readString();
		birth_date = in.readString();
		subscription = in.readByte()!=0;
		quadavio = in.readByte()!=0;
		// The length prefix says how many Devices follow; readTypedArray fills an array that
		// already has that size, so the array is allocated here first.
		int devicesLength = in.readInt();
		if (devicesLength > 0) {
			devices = new Devices[devicesLength];
			in.readTypedArray(devices, Devices.CREATOR);
		}
		register_token = in.readString();
		phone = in.readString();
	}
	
	public static Member parseJson(JSONObject json) {
		Member member = new Member();
		
		member.id = MyJson.getLong(json, "id");
		// Some JSON keys differ from field names: "fullname" fills full_name and "handphone" fills
		// phone.
		member.full_name = MyJson.getString(json, "fullname");
		member.email = MyJson.getString(json, "email");
		member.gender = MyJson.getString(json, "gender");
		member.city = MyJson.getString(json, "city");
		member.country = MyJson.getString(json, "country");
		member.picture = MyJson.getString(json, "picture");
		member.birth_date = MyJson.getString(json, "birth_date");
		member.subscription = MyJson.getBoolean(json, "subscription", false);
		member.quadavio = MyJson.getBoolean(json, "quadavio", false);
		JSONArray jDevices = MyJson.getJSONArray(json, "devices");
		if (jDevices != null && jDevices.length() > 0)
			member.devices = Devices.jsonToDevices(jDevices);
		member.register_token = MyJson.getString(json, "register_token");
		member.phone = MyJson.getString(json, "handphone");
		
		return member;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(full_name);
		dest.writeString(email);
		dest.writeString(gender);
		dest.writeString(city);
		dest.writeString(country);
		dest.writeString(picture);
		dest.writeString(birth_date);
		dest.writeByte((byte) (subscription? 1: 0));
		dest.writeByte((byte) (quadavio?1:0));
		// Writes 0 for null so the reader skips the array. The typed array is written only when
		// the length is positive, which matches the reader's check.
		dest.writeInt(devices == null ? 0 : devices.length);
		if (devices != null && devices.length > 0)
			dest.writeTypedArray(devices, flags);
		dest.writeString(register_token);
		dest.writeString(phone);
	}
	
	
	public final static Parcelable.Creator<Member> CREATOR = new Creator<Member>() {
		
		@Override
		public Member[] newArray(int size) {
			return new Member[size];
		}
		
		@Override
		public Member createFromParcel(Parcel source) {
			return new Member(source);
		}
	};
}

/*
 * Represents a filter entry read from JSON (id, name, color and fav_flag) and passed between
 * Android components as a Parcelable.
 */
package com.bravemex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Filter implements Parcelable {
	public int id_filter;
	public String nama_filter;
	public String color;
	public int fav_flag = 0;
	
	public Filter(){}
	
	/**
	 * Builds one Filter per array element in order with no skipping, so the list size matches
	 * json.length().
	 */
	public static List<Filter> parseToJson(JSONArray json) {
		ArrayList<Filter> filters = new ArrayList<Filter>();
		
		for (int i = 0; i < json.length(); i++) {
			filters.add(parseToJson(MyJson.getJSONObject(json, i)));
		}
		
		return filters;
	}
	
	/**
	 * Assigns every field from the JSON; fav_flag takes whatever MyJson.getInt returns and
	 * replaces the default 0.
	 */
	public static Filter parseToJson(JSONObject json) {
		Filter filter = new Filter();
		
		filter.id_filter = MyJson.getInt(json, "id_filter");
		filter.nama_filter = MyJson.getString(json, "nama_filter");
		filter.color = MyJson.getString(json, "color");
		filter.fav_flag = MyJson.getInt(json, "fav_flag");
		
		return filter;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id_filter);
		dest.writeString(nama_filter);
		dest.writeString(color);
		dest.writeInt(fav_flag);
	}
	
	public static final Creator<Filter> CREATOR = new Creator<Filter>() {
		
		@Override
		public Filter[] newArray(int size) {
			return new Filter[size];
		}
		
		@Override
		public Filter createFromParcel(Parcel in) {
			return new Filter(in);
		}
	};
	
	/**
	 * Reads the four fields in the same order writeToParcel writes them.
	 */
	public Filter(Parcel in) {
		id_filter = in.readInt();
		nama_filter = in.readString();
		color = in.readString();
		fav_flag = in.readInt();
	}
}

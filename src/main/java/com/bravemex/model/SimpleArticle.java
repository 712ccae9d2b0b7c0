/*
 * Holds a title and content pair parsed from JSON and passed between Android components as a
 * Parcelable.
 */
package com.bravemex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SimpleArticle implements Parcelable {
	public String title = "";
	public String content = "";
	
	public SimpleArticle() {}
	
	/**
	 * Returns null for a null object; otherwise both fields are overwritten from the JSON,
	 * replacing the empty-string defaults.
	 */
	public static SimpleArticle parseJson(JSONObject json) {
		if (json == null)
			return null;
		
		SimpleArticle simpleArticle = new SimpleArticle();
		simpleArticle.title = MyJson.getString(json, "title");
		simpleArticle.content = MyJson.getString(json, "content");
		
		return simpleArticle;
	}
	
	/**
	 * Null or empty input gives an empty list, never null; entries that are not objects or that
	 * parse to null are skipped.
	 */
	public static ArrayList<SimpleArticle> parseJson(JSONArray json) {
		ArrayList<SimpleArticle> articles = new ArrayList<SimpleArticle>();
		
		if (json != null && json.length() > 0) {
			for (int i = 0; i < json.length(); i++) {
				JSONObject jsonObject = MyJson.getJSONObject(json, i);
				if (jsonObject != null) {
					SimpleArticle simpleArticle = SimpleArticle.parseJson(jsonObject);
					if (simpleArticle != null) {
						articles.add(simpleArticle);
					}
				}
			}
		}
		
		return articles;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(content);
	}
	
	public static final Creator<SimpleArticle> CREATOR = new Creator<SimpleArticle>() {
		
		@Override
		public SimpleArticle[] newArray(int size) {
			return new SimpleArticle[size];
		}
		
		@Override
		public SimpleArticle createFromParcel(Parcel source) {
			return new SimpleArticle(source);
		}
	};
	
	/**
	 * Private: rebuilt only through CREATOR, reading title then content in the order writeToParcel
	 * writes them.
	 */
	private SimpleArticle(Parcel in) {
		title = in.readString();
		content = in.readString();
	}
}

/*
 * Models one node of a category tree built from server JSON and passed between Android components
 * as a Parcelable. Static parsers turn a JSON array string into a list and each object into a
 * node, and they parse nested "childs" arrays recursively into child lists. One parser family
 * reads general category keys and the other reads book category keys (url, serial, items). Lookup
 * helpers walk the resulting tree depth first to find a node by id or to find its parent.
 * writeToParcel and the Parcel constructor must write and read fields in the same order.
 */
package com.bravemex.model;

import android.util.Log;
import android.os.Parcel;
import android.os.Parcelable;


import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Category implements Parcelable {
	private static final String TAG = Category.class.getSimpleName();
	/**
	 * Android uses this to rebuild instances, including the nested child lists read through
	 * createTypedArrayList.
	 */
	public final static Parcelable.Creator<Category> CREATOR = new Creator<Category>() {
		
		@Override
		public Category[] newArray(int size) {
			return new Category[size];
		}
		
		@Override
		public Category createFromParcel(Parcel in) {
			return new Category(in);
		}
	};
	
	public long id;
	public String title;
	public String url = "";
	public int jml_client = 0;
	public int serial = 0;
	public int items = 0;
	public String itemsTxt = "";
	public boolean backEnable = false;
	public boolean isAllLink = false;
	/**
	 * Child nodes; stays null for leaves and when no "childs" array was parsed, and the search
	 * helpers stop recursing on null.
	 */
	public List<Category> childs = null;
	
	/**
	 * Set only from the "has_childs" key and independent of whether childs is filled, so a node
	 * can report children that were never loaded.
	 */
	public boolean hasChild = false;
	
	public Category(long id, String title) {
		this.id = id;
		this.title = title;
	}
	
	public Category(long id, String title, int jml_client) {
		this.id = id;
		this.title = title;
		this.jml_client = jml_client;
	}
	
	public Category(long id, String title, String url, int serial, int items) {
		this.id = id;
		this.title = title;
		this.url = url;
		this.serial = serial;
		this.items = items;
	}
	
	public Category(long id, String title, int jml_client, String url, int serial, int items) {
		this.id = id;
		this.title = title;
		this.url = url;
		this.serial = serial;
		this.items = items;
		this.jml_client = jml_client;
	}
	
	public Category(long id, String title, boolean backEnable, boolean isAllLink){
		this.id = id;
		this.title = title;
		this.backEnable = backEnable;
		this.isAllLink = isAllLink;
	}
	
	public Category(long id, String title, int jml_client, boolean backEnable, boolean isAllLink){
		this.id = id;
		this.title = title;
		this.backEnable = backEnable;
		this.isAllLink = isAllLink;
		this.jml_client = jml_client;
	}
	
	/**
	 * Reads fields in exactly the order writeToParcel writes them; reordering either side shifts
	 * every later value.
	 */
	public Category(Parcel in) {
		id = in.readLong();
		title = in.readString();
		url = in.readString();
		serial = in.readInt();
		items = in.readInt();
		backEnable = in.readByte()!=0;
		isAllLink = in.readByte()!=0;
		childs = in.createTypedArrayList(Category.CREATOR);
		jml_client = in.readInt();
		hasChild = in.readByte()!=0;
		itemsTxt = in.readString();
	}
	
	public void setChildren(List<Category> childs) {
		this.childs = childs;
	}
	
	/**
	 * Depth-first search: each node is checked before its descendants, and the first match in list
	 * order wins. For [A{B}, C] searching B's id, A fails and recursion into A's children returns
	 * B before C is examined.
	 */
	public static Category findId(long id, List<Category> categories) {
		for (Category c : categories) {
			if (c.id == id)
				return c;
			
			if (c.childs != null) {
				Category d = findId(id, c.childs);
				if (d != null)
					return d;
			}
		}
		
		return null;
	}
	
	public static Category findParentCategory(Category category, List<Category> parentCategories) {
		return findParentCategory(category, parentCategories, null);
	}
	
	/**
	 * Returns the node whose childs list contains category. Because parent is null at the top
	 * level, both a top-level match and a missing category give null. For tree A{B{C}} searching
	 * C: A misses, recursion runs with parent A, B misses, recursion runs with parent B, C matches
	 * and B is returned.
	 */
	private static Category findParentCategory(Category category, List<Category> parentCategories, Category parent) {
		if (category == null || parentCategories == null)
			return null;
		
		// Checks the whole current level before descending, so a direct match at this level wins
		// over deeper ones.
		for (Category c : parentCategories) {
			if (c.id == category.id)
				return parent;
		}
		
		for (Category c : parentCategories) {
			if (c.childs == null)
				continue;

			Category result = findParentCategory(category, c.childs, c);
			if (result != null)
				return result;
		}

		return null;
	}
	
	public static Category parseJson(JSONObject json) {
		// Objects lacking id or title give null, which the array parser drops.
		if (!json.has("id") || !json.has("title"))
			return null;
		
		Category category = new Category(MyJson.getLong(json, "id"),
				MyJson.getString(json, "title"), 
				MyJson.getInt(json, "jml_client"));
		
		if (json.has("childs")) {
			JSONArray jchilds = MyJson.getJSONArray(json, "childs");
			if (jchilds != null) 
				category.setChildren(Category.parseJson(jchilds));
		}
		
		// The default false is overwritten only when the key exists.
		if (json.has("has_childs")) {
			category.hasChild = MyJson.getBoolean(json, "has_childs", false);
		}
		
		category.itemsTxt = MyJson.getString(json, "items_txt");
		
		return category;
	}
	
	/**
	 * Reads url, serial and items instead of jml_client; hasChild and itemsTxt keep their
	 * defaults.
	 */
	public static Category parseBookCategory(JSONObject json) {
		if (!json.has("id") || !json.has("title"))
			return null;
		
		Category category = new Category(MyJson.getLong(json, "id"),
				MyJson.getString(json, "title"),
				MyJson.getString(json, "url"),
				MyJson.getInt(json, "serial"),
				MyJson.getInt(json, "items"));
		
		if (json.has("childs")) {
			JSONArray jchilds = MyJson.getJSONArray(json, "childs");
			if (jchilds != null)
				category.setChildren(Category.parseBookCategory(jchilds));
		}
		
		return category;
	}
	
	/**
	 * Skips entries that are not objects or that fail parseJson, so the list can be shorter than
	 * the array but is never null.
	 */
	public static List<Category> parseJson(JSONArray json) {
		ArrayList<Category> categories = new ArrayList<Category>();
		
		for (int i = 0; i < json.length(); i++) {
			JSONObject jcat = MyJson.getJSONObject(json, i);
			if (jcat == null)
				continue;
			Category cat = Category.parseJson(jcat);
			if (cat != null)
				categories.add(cat);
		}
		
		return categories;
	}
	
	public static List<Category> parseBookCategory(JSONArray json) {
		ArrayList<Category> categories = new ArrayList<Category>();
		
		for (int i = 0; i < json.length(); i++) {
			JSONObject jcat = MyJson.getJSONObject(json, i);
			if (jcat == null)
				continue;
			
			Category cat = Category.parseBookCategory(jcat);
			if (cat != null)
				categories.add(cat);
		}
		
		return categories;
	}
	
	/**
	 * Returns null, not an empty list, when the string is not a valid JSON array, so callers must
	 * check for null.
	 */
	public static List<Category> parseJson (String jsonString) {
		try {
			JSONArray json = new JSONArray(jsonString);
			return parseJson(json);
		} catch (JSONException e) {
			Log.e(TAG, "Failed to parse json: " + jsonString);
		}
		
		return null;
	}
	
	public static List<Category> parseBookCategory (String jsonString) {
		try {
			JSONArray json = new JSONArray(jsonString);
			return parseBookCategory(json);
		} catch (JSONException e) {
			Log.e(TAG, "Failed to parse json: " + jsonString);
		}
		
		return null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(title);
		dest.writeString(url);
		dest.writeInt(serial);
		dest.writeInt(items);
		dest.writeByte((byte) (backEnable? 1: 0));
		dest.writeByte((byte) (isAllLink? 1: 0));
		// A null childs is written as null, and createTypedArrayList reads it back as null.
		dest.writeTypedList(childs);
		dest.writeInt(jml_client);
		dest.writeByte((byte) (hasChild? 1: 0));
		dest.writeString(itemsTxt);
	}
}

/*
 * Holds a segment's id and name, both strings, built from JSON or from a Parcel. The JSONArray
 * overload walks the array and hands each element that MyJson returns as an object to the
 * JSONObject overload, skipping the rest. As a result the list can be shorter than the array, and
 * an empty array gives an empty list.
 */
package com.bravemex.model.newspaper;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Segment implements Parcelable{
	private String id_segment;
	private String segment_name;
	
	public Segment() {
		super();
	}
	
	public static List<Segment> parseJson(JSONArray jsonArray){
		List<Segment> listSegment = new ArrayList<Segment>();
		if (jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = MyJson.getJSONObject(jsonArray,i);
				if (jsonObject != null) {
					listSegment.add(Segment.parseJson(jsonObject));
				}
			}
		}
		return listSegment;
	}

	public String getId_segment() {
		return id_segment;
	}

	public String getSegment_name() {
		return segment_name;
	}

	public void setId_segment(String id_segment) {
		this.id_segment = id_segment;
	}

	public void setSegment_name(String segment_name) {
		this.segment_name = segment_name;
	}
	

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The Parcel constructor reads id first and then name, so this write order must be kept.
		dest.writeString(id_segment);
		dest.writeString(segment_name);
		
	}

	public static final Parcelable.Creator<Segment> CREATOR = new Parcelable.Creator<Segment>() {

		@Override
		public Segment createFromParcel(Parcel parcel) {
			return new Segment(parcel);
		}

		@Override
		public Segment[] newArray(int size) {
			return new Segment[size];
		}
	};
	
	public Segment(Parcel parcel) {
		id_segment = parcel.readString();
		segment_name = parcel.readString();
	}
	
	public Segment(String id_segment, String segment_name) {
		super();
		this.id_segment = id_segment;
		this.segment_name = segment_name;
	}
	
	/**
	 * Reads the keys "id_segmen" and "nama_segmen", which differ from the field names. Renaming
	 * either the keys or the fields needs this mapping updated.
	 */
	public static Segment parseJson(JSONObject jsonObject){
		Segment segment = new Segment();
		segment.setId_segment(MyJson.getString(jsonObject, "id_segmen"));
		segment.setSegment_name(MyJson.getString(jsonObject, "nama_segmen"));
		return segment;
	}
	
	
}

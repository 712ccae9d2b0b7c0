/*
 * Holds one device entry and converts arrays of them to and from JSON; writeToParcel and the
 * private Parcel constructor share one field order (type, type_txt, name, serial).
 */
package com.bravemex.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Devices implements Parcelable {
	public int type;
	public String type_txt;
	public String serial;
	public String name;
	
	public Devices () {}
	
	public Devices (int type, String type_txt, String name, String serial) {
		this.type = type;
		this.type_txt = type_txt;
		this.name = name;
		this.serial = serial;
	}
	
	/**
	 * Private: instances are rebuilt from a Parcel only through CREATOR.
	 */
	private Devices (Parcel in) {
		type = in.readInt();
		type_txt = in.readString();
		name = in.readString();
		serial = in.readString();
	}
	
	/**
	 * Fills one slot per array element in order, so the result length always equals json.length().
	 */
	public static Devices[] jsonToDevices(JSONArray json) {
		Devices[] devices = new Devices[json.length()];
		
		for (int i = 0; i < json.length(); i++) {
			JSONObject jdev = MyJson.getJSONObject(json, i);
			devices[i] = new Devices(MyJson.getInt(jdev, "type"), 
					MyJson.getString(jdev, "type_txt"), 
					MyJson.getString(jdev, "name"), 
					MyJson.getString(jdev, "serial"));
		}
		
		return devices;
	}
	
	/**
	 * A null array gives "[]". An entry whose put throws JSONException is skipped, so the output
	 * can hold fewer items than the input.
	 */
	public static String devicesToString(Devices[] devices) {
		JSONArray json = new JSONArray();
		if (devices != null) {
			for (Devices dev : devices) {
				JSONObject jdev = new JSONObject();
				try {
					jdev.put("type", dev.type);
					jdev.put("type_txt", dev.type_txt);
					jdev.put("name", dev.name);
					jdev.put("serial", dev.serial);
				} catch (JSONException e) {
					continue;
				}
				json.put(jdev);
			}
		}
		
		return json.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeString(type_txt);
		dest.writeString(name);
		dest.writeString(serial);
	}
	
	public final static Creator<Devices> CREATOR = new Parcelable.Creator<Devices>() {

		@Override
		public Devices createFromParcel(Parcel source) {
			return new Devices(source);
		}

		@Override
		public Devices[] newArray(int size) {
			return new Devices[size];
		}
		
	};
}

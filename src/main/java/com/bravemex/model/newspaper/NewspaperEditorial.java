/*
 * Holds one editorial's text fields and id. The object is filled either from a JSON object by
 * parseJson or from a Parcel by the Parcel constructor, and writeToParcel flattens it back. The
 * Parcel writer and reader share one fixed sequence, with the int id first and editorialText ahead
 * of title, so the two must always change together. The JSON reader assigns fields by key and has
 * no such ordering constraint.
 */
package com.bravemex.model.newspaper;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import org.json.JSONObject;

public class NewspaperEditorial implements Parcelable {

	public int id;
	public String title;
	public String editorialText;
	public String author;
	public String introduction;
	public String body;
	public String footNoteBody;
	public String url;
	public String imageUrl;
	public String pubDate;
	public String subject;
	public String subtitle;

	public NewspaperEditorial() {
		super();
	}

	/**
	 * Returns null for a null object rather than an empty instance, so callers must check the
	 * result. Otherwise each field is copied from its snake_case key through MyJson, for example
	 * footNoteBody from "footnote_body".
	 */
	public static NewspaperEditorial parseJson(JSONObject jsonObject) {
		if (jsonObject == null) {
			return null;
		}

		NewspaperEditorial inst = new NewspaperEditorial();
		inst.id = MyJson.getInt(jsonObject, "id");
		inst.title = MyJson.getString(jsonObject, "title");
		inst.editorialText = MyJson.getString(jsonObject, "editorial_text");
		inst.author = MyJson.getString(jsonObject, "author");
		inst.introduction = MyJson.getString(jsonObject, "introduction");
		inst.body = MyJson.getString(jsonObject, "body");
		inst.footNoteBody = MyJson.getString(jsonObject, "footnote_body");
		inst.url = MyJson.getString(jsonObject, "url");
		inst.pubDate = MyJson.getString(jsonObject, "pub_date");
		inst.subtitle = MyJson.getString(jsonObject, "subtitle");
		inst.subject = MyJson.getString(jsonObject, "subject");
		return inst;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The int id goes first and editorialText precedes title, which differs from the field
		// declaration order. The Parcel constructor reads the values back in exactly this
		// sequence.
		dest.writeInt(id);
		dest.writeString(editorialText);
		dest.writeString(title);
		dest.writeString(subtitle);
		dest.writeString(author);
		dest.writeString(introduction);
		dest.writeString(body);
		dest.writeString(footNoteBody);
		dest.writeString(url);
		dest.writeString(imageUrl);
		dest.writeString(pubDate);
		dest.writeString(subject);
	}

	public static final Parcelable.Creator<NewspaperEditorial> CREATOR = new Parcelable.Creator<NewspaperEditorial>() {

		@Override
		public NewspaperEditorial createFromParcel(Parcel parcel) {
			return new NewspaperEditorial(parcel);
		}

		@Override
		public NewspaperEditorial[] newArray(int size) {
			return new NewspaperEditorial[size];
		}
	};

	/**
	 * Must read the same types in the same order that writeToParcel wrote them. A skipped or
	 * swapped read shifts every later string into the wrong field.
	 */
	public NewspaperEditorial(Parcel parcel) {
		id = parcel.readInt();
		editorialText = parcel.readString();
		title = parcel.readString();
		subtitle = parcel.readString();
		author = parcel.readString();
		introduction = parcel.readString();
		body = parcel.readString();
		footNoteBody = parcel.readString();
		url = parcel.readString();
		imageUrl = parcel.readString();
		pubDate = parcel.readString();
		subject = parcel.readString();
	}
}

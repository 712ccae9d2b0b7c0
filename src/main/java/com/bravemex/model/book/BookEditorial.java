/*
 * Represents one editorial entry of a book, with string id, institution, author and content,
 * parsed from JSON and carried in Parcels. The object parser returns null only for a null object.
 * The array parser always returns a list, empty for a null or empty array, and skips null
 * elements.
 */
package com.bravemex.model.book;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookEditorial  implements Parcelable
{
    public String id;

    public String institution;

    public String author;

    public String content;

    public static BookEditorial parseJson(final JSONObject json)
    {
        // A null object gives null; any other object yields an editorial, whatever keys it holds.
        if (json == null)
            return null;

        BookEditorial editorial = new BookEditorial();
        editorial.id = MyJson.getString(json, "id");
        editorial.institution = MyJson.getString(json, "institution");
        editorial.author = MyJson.getString(json, "author");
        editorial.content = MyJson.getString(json, "content");
        return editorial;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * All four strings are written in this order, and the Parcel constructor reads them in the
     * same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(id);
        parcel.writeString(institution);
        parcel.writeString(author);
        parcel.writeString(content);
    }

    public BookEditorial()
    {

    }

    public BookEditorial(Parcel par)
    {
        id = par.readString();
        institution = par.readString();
        author = par.readString();
        content = par.readString();
    }

    public static final Creator<BookEditorial> CREATOR = new Creator<BookEditorial>()
    {
        @Override
        public BookEditorial createFromParcel(Parcel in)
        {
            return new BookEditorial(in);
        }

        @Override
        public BookEditorial[] newArray(int size)
        {
            return new BookEditorial[size];
        }
    };

    /**
     * Unlike BookAuthor's array parser, this never returns null, so Book.editorials is a list even
     * when "editorial" is missing.
     */
    public static ArrayList<BookEditorial> parseJson(final JSONArray json)
    {
        ArrayList<BookEditorial> editorials = new ArrayList<>();

        if (json != null) {
            if (json.length() > 0) {
                for (int i = 0; i < json.length(); i++) {
                    // The element is fetched through MyJson rather than getJSONObject, so the loop
                    // has no JSONException to catch, and a null result is simply skipped.
                    JSONObject jsonObject = MyJson.getJSONObject(json, i);

                    if (jsonObject != null) {
                        BookEditorial editorial = parseJson(jsonObject);

                        if (editorial != null) {
                            editorials.add(editorial);
                        }
                    }
                }
            }
        }

        return editorials;
    }
}

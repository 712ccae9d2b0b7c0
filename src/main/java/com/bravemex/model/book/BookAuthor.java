/*
 * Represents a book author or editor parsed from JSON and carried in Parcels. The object parser
 * accepts an entry only when both "id" and "name" keys exist and returns null otherwise; both list
 * parsers drop those nulls. The list parsers differ on null input: the string parser returns an
 * empty list, while the JSONArray parser returns null.
 */
package com.bravemex.model.book;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.bravemex.net.MyJson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookAuthor implements Parcelable
{
    private static final String TAG = "BookAuthor";

    public long id;
    
    public String name;
    
    public String about;
    
    public String photo;
    
    public boolean is_fav = false;
    
    public long fav_count = 0;
    
    public int total_books = 0;
    
    public static BookAuthor parseJson(final JSONObject json)
    {
        // Both keys must be present; for example an entry with "id" but no "name" yields null, and
        // callers must check for it.
        if (json.has("id") && json.has("name")) {
            BookAuthor author = new BookAuthor();
            author.id = MyJson.getLong(json, "id");
            author.name = MyJson.getString(json, "name");
            author.about = MyJson.getString(json, "about");
            author.photo = MyJson.getString(json, "photo");
            author.is_fav = MyJson.getBoolean(json, "favourite", false);
            author.fav_count = MyJson.getInt(json, "favourite_count");
            author.total_books = MyJson.getInt(json, "total_books");
            return author;
        }
        return null;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(about);
        dest.writeString(photo);
        // The flag is written as an int, and the Parcel constructor treats only 1 as true.
        dest.writeInt(is_fav == true ? 1 : 0);
        dest.writeLong(fav_count);
        dest.writeInt(total_books);
    }

    public BookAuthor()
    {
    }

    /**
     * Reads values in the same order writeToParcel writes them; the two must change together.
     */
    private BookAuthor(Parcel in)
    {
        id = in.readLong();
        name = in.readString();
        about = in.readString();
        photo = in.readString();
        is_fav = in.readInt() == 1;
        fav_count = in.readLong();
        total_books = in.readInt();
    }

    public static final Creator<BookAuthor> CREATOR = new Creator<BookAuthor>()
    {
        @Override
        public BookAuthor createFromParcel(Parcel in)
        {
            return new BookAuthor(in);
        }

        @Override
        public BookAuthor[] newArray(int size)
        {
            return new BookAuthor[size];
        }
    };

    // Author List
    // -----------------------------------------------------------------------------------
    public static List<BookAuthor> parseJson(final String response)
    {
        // A null response gives an empty list; malformed JSON is logged and the authors parsed so
        // far are returned.
        List<BookAuthor> list = new ArrayList<BookAuthor>();

        if (response != null) {
            try {
                JSONArray json = new JSONArray(response);

                if (json.length() > 0) {
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject jsonInner = json.getJSONObject(i);
                        
                        if (jsonInner != null) {
                            BookAuthor author = BookAuthor.parseJson(jsonInner);
                            if (author != null) {
                                list.add(author);
                            }
                        }
                    }
                }
            }
            catch (JSONException e) {
                Log.e(TAG, "Parsing json string BookAuthor: " + e.getLocalizedMessage());
            }
        }

        return list;
    }
    
    /**
     * Returns null for a null array, otherwise a list of the valid entries.
     */
    public static ArrayList<BookAuthor> parseJson(final JSONArray json)
    {
        if (json == null)
            return null;
        
        ArrayList<BookAuthor> list = null;

        try {
            list = new ArrayList<BookAuthor>();

            // Any exception while reading an element ends the loop silently, and the list parsed
            // up to that point is returned.
            for (int i = 0; i < json.length(); i++) {
                BookAuthor authorEntry = BookAuthor.parseJson(json.getJSONObject(i));
                
                if (authorEntry != null) {
                    list.add(authorEntry);
                }
            }
        }
        catch (Exception e) {
        }
        
        return list;
    }
}

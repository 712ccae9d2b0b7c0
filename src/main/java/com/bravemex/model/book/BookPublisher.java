/*
 * Represents a book publisher's profile, links, counts and status, parsed from JSON and carried in
 * Parcels. Book.parseJson uses the object parser when a book carries a nested "publishers" object.
 * Two list parsers, one for a JSON string and one for a JSONArray, apply that parser to each
 * element and both return an empty list for null input. writeToParcel and the Parcel constructor
 * must keep the same field order.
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

public class BookPublisher  implements Parcelable
{
    private static final String TAG = "BookPublisher";

    public long id;
    
    public String url;

    public String name = "";
    
    public String profile;
    
    public String logo_url;
    
    public int new_home_publisher = 0;

    public String logo_url_2;

    public String logo_url_dark = "";
    
    public String website_url;
    
    public String facebook_url;
    
    public String twitter_url;
    
    public int total_books = 0;
    
    public boolean is_fav = false;
    
    public long fav_count = 0;
    
    public int publisherTotal;
    
    public int publisherStatus;
    
    public String publisherStatusTxt;
    
    /**
     * Reads every field from its key through MyJson; some names differ from the fields, for
     * example "favourite" feeds is_fav and "publisher_total" feeds publisherTotal.
     */
    public static BookPublisher parseJson(final JSONObject json)
    {
        BookPublisher publisher = new BookPublisher();
        publisher.id = MyJson.getLong(json, "id");
        publisher.url = MyJson.getString(json, "url");
        publisher.name = MyJson.getString(json, "name");
        publisher.profile = MyJson.getString(json, "profile");
        publisher.logo_url = MyJson.getString(json, "logo_url");
        publisher.logo_url_2 = MyJson.getString(json, "logo_url_2");
        publisher.logo_url_dark = MyJson.getString(json, "logo_url_dark");
        publisher.website_url = MyJson.getString(json, "website_url");
        publisher.facebook_url = MyJson.getString(json, "facebook_url");
        publisher.twitter_url = MyJson.getString(json, "twitter_url");
        publisher.total_books = MyJson.getInt(json, "total_books");
        publisher.is_fav = MyJson.getBoolean(json, "favourite", false);
        publisher.fav_count = MyJson.getInt(json, "favourite_count");
        publisher.new_home_publisher = MyJson.getInt(json, "new_home_publisher");
        publisher.publisherTotal = MyJson.getInt(json, "publisher_total");
        publisher.publisherStatus = MyJson.getInt(json, "publisher_status");
        publisher.publisherStatusTxt = MyJson.getString(json, "publisher_status_txt");
        return publisher;
    }
    
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The Parcel constructor reads these in the same sequence; logo_url_dark comes last in
        // both, and any new field must be placed identically in both methods.
        dest.writeLong(id);
        dest.writeString(url);
        dest.writeString(name);
        dest.writeString(profile);
        dest.writeString(logo_url);
        dest.writeString(website_url);
        dest.writeString(facebook_url);
        dest.writeString(twitter_url);
        dest.writeInt(total_books);
        // The favourite flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(is_fav ? 1 : 0);
        dest.writeLong(fav_count);
        dest.writeInt(new_home_publisher);
        dest.writeInt(publisherTotal);
        dest.writeInt(publisherStatus);
        dest.writeString(publisherStatusTxt);
        dest.writeString(logo_url_dark);
    }

    public BookPublisher()
    {
    }

    public BookPublisher(Parcel in)
    {
        id = in.readLong();
        url = in.readString();
        name = in.readString();
        profile = in.readString();
        logo_url = in.readString();
        website_url = in.readString();
        facebook_url = in.readString();
        twitter_url = in.readString();
        total_books = in.readInt();
        // Only the value 1 restores true; any other int gives false.
        is_fav = in.readInt() == 1 ? true : false;
        fav_count = in.readLong();
        new_home_publisher = in.readInt();
        publisherTotal = in.readInt();
        publisherStatus = in.readInt();
        publisherStatusTxt = in.readString();
        logo_url_dark = in.readString();
    }

    /**
     * Android uses this creator to rebuild publishers from Parcels, including the nested publisher
     * inside a Book.
     */
    public static final Creator<BookPublisher> CREATOR = new Creator<BookPublisher>()
    {
        @Override
        public BookPublisher createFromParcel(Parcel in)
        {
            return new BookPublisher(in);
        }

        @Override
        public BookPublisher[] newArray(int size)
        {
            return new BookPublisher[size];
        }
    };
    
    // Publisher List
    // -----------------------------------------------------------------------------------
    public static List<BookPublisher> parseJson(final String response)
    {
        // A null response gives an empty list; malformed JSON is logged and the publishers parsed
        // before the error are returned.
        List<BookPublisher> books = new ArrayList<BookPublisher>();
        
        if (response != null) {
            try {
                JSONArray json = new JSONArray(response);
                
                // Every element is added without a null check, since the object parser always
                // returns a publisher.
                for (int i = 0; i < json.length(); i++) {
                    books.add(parseJson(json.getJSONObject(i)));
                }
            }
            catch (JSONException e) {
                Log.e(TAG, "Parsing json string BookPublisher: " + e.getLocalizedMessage());
            }
        }
        
        return books;
    }

    /**
     * Same as the string parser but takes an already parsed array; a JSONException from a
     * non-object element ends the loop silently and keeps the entries read so far.
     */
    public static List<BookPublisher> parseJson(final JSONArray json)
    {
        List<BookPublisher> books = new ArrayList<BookPublisher>();

        if (json != null) {
            try {
                for (int i = 0; i < json.length(); i++) {
                    books.add(parseJson(json.getJSONObject(i)));
                }
            }
            catch (JSONException ignored) { }
        }

        return books;
    }
}

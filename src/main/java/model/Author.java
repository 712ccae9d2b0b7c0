/*
 * Holds an author name and profile string, parcels them in that order, and builds lists of them
 * from a JSON array.
 */
package model;

import app.ui.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Author implements Parcelable {

    public String author;
    public String profile;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(author);
        parcel.writeString(profile);
    }

    /**
     * Reading a parcel must take author before profile, matching writeToParcel.
     */
    public static final Creator<Author> CREATOR = new ParcelCreator(23);

    public static ArrayList<Author> fromJsonArray(JSONArray objects){
        ArrayList<Author> hotspots = new ArrayList<>();
        // A null array gives an empty list rather than null.
        if(objects == null)return hotspots;
        try {
            for (int i=0; i < objects.length(); i++){
                JSONObject obj = objects.getJSONObject(i);
                Author h = new Author();
                h.author = MyJson.getString(obj, "author");
                h.profile = MyJson.getString(obj, "profile");
                hotspots.add(h);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return hotspots;
    }

    public Author() {
    }
}

/*
 * A Parcelable value holding a hotspot tag. It can be built from a JSON array or passed between
 * Android components. writeToParcel and CREATOR must handle the two fields in the same order.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A tag of a hotspot article: its id and name (JSON id_tag, nama_tag).
 */
public final class HotspotTag implements Parcelable {

    public int id;
    public String name;

    public HotspotTag() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Written as id, then name. createFromParcel reads them back in this order, so changing
        // either side breaks unparcelling.
        parcel.writeInt(id);
        parcel.writeString(name);
    }

    public static final Creator<HotspotTag> CREATOR = new Creator<HotspotTag>() {
        @Override
        public HotspotTag createFromParcel(Parcel in) {
            HotspotTag t = new HotspotTag();
            t.id = in.readInt();
            t.name = in.readString();
            return t;
        }

        @Override
        public HotspotTag[] newArray(int size) {
            return new HotspotTag[size];
        }
    };

    /**
     * A null array gives an empty list.
     */
    public static ArrayList<HotspotTag> fromJsonArray(JSONArray objects) {
        ArrayList<HotspotTag> tags = new ArrayList<>();
        if (objects == null) return tags;
        // A JSONException ends the whole loop, and the tags parsed so far are returned. For
        // example, if element 1 of a three-element array is not an object, the list holds only
        // element 0.
        try {
            for (int i = 0; i < objects.length(); i++) {
                JSONObject obj = objects.getJSONObject(i);
                HotspotTag t = new HotspotTag();
                t.id = MyJson.getInt(obj, "id_tag");
                t.name = MyJson.getString(obj, "nama_tag");
                tags.add(t);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tags;
    }
}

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
public final class TagConverter2 implements Parcelable {

    public int id;
    public String name;

    public TagConverter2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
    }

    public static final Creator<TagConverter2> CREATOR = new Creator<TagConverter2>() {
        @Override
        public TagConverter2 createFromParcel(Parcel in) {
            TagConverter2 t = new TagConverter2();
            t.id = in.readInt();
            t.name = in.readString();
            return t;
        }

        @Override
        public TagConverter2[] newArray(int size) {
            return new TagConverter2[size];
        }
    };

    /**
     * A null array gives an empty list.
     */
    public static ArrayList<TagConverter2> fromJsonArray(JSONArray objects) {
        ArrayList<TagConverter2> tags = new ArrayList<>();
        if (objects == null) return tags;
        try {
            for (int i = 0; i < objects.length(); i++) {
                JSONObject obj = objects.getJSONObject(i);
                TagConverter2 t = new TagConverter2();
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

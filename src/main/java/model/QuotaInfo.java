/*
 * Holds an integer quota and a message, read from a JSON object and parcelled as int then string.
 */
package model;

import app.ui.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.bravemex.net.MyJson;

import org.json.JSONObject;

public final class QuotaInfo implements Parcelable {

    public int quota;
    public String message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.quota);
        parcel.writeString(this.message);
    }

    public static final Creator<QuotaInfo> CREATOR = new ParcelCreator(24);

    public static QuotaInfo fromJson(JSONObject obj){
        QuotaInfo h = new QuotaInfo();
        // The quota comes from the JSON key quotaArtikel, so the JSON name and the field name
        // differ.
        h.quota = MyJson.getInt(obj, "quotaArtikel");
        h.message = MyJson.getString(obj, "message");
        return h;
    }

    public QuotaInfo() {
    }
}

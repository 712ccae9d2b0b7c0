/*
 * Holds a raw list of Hotspot2 objects, parcels it as a typed list, and picks out those on a given
 * page number.
 */
package model;

import app.ui.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

public final class HotspotList implements Parcelable {
    public ArrayList hotspots;

    public HotspotList() {
        this.hotspots = new ArrayList();
    }

    /** Returns the hotspots on the given page, or null when there are none. */
    public ArrayList<Hotspot2> filterByPage(int pageNumber){
        // Both an empty list and a page with no matches give null, not an empty list, so callers
        // must check for null. For hotspots on pages 1, 2, 1, page 1 yields two and page 3 yields
        // null.
        if(hotspots.isEmpty()) return null;
        ArrayList<Hotspot2> filtered = new ArrayList<>();
        Iterator itr = hotspots.iterator();

        while(itr.hasNext()) {
            Hotspot2 hotspot = (Hotspot2)itr.next();
            if(hotspot.pageNumber == pageNumber)filtered.add(hotspot);
        }

        return (!filtered.isEmpty()) ? filtered : null;
    }

    public int getCount(){
        // The marker constructor leaves hotspots null, which this count treats as zero.
        return hotspots == null ? 0 : hotspots.size();
    }

    public ArrayList<Hotspot2> getHotspot(){
        // Both getters return the live list itself, so changes made through them alter this
        // object.
        return hotspots;
    }
    public ArrayList<Hotspot2> get(){
        return hotspots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeTypedList(hotspots);
    }

    public static final Creator<HotspotList> CREATOR = new ParcelCreator(26);

    public HotspotList(int marker) {
    }
}

/*
 * Pairs an int index with a long timestamp as a Parcelable value that sorts by index alone.
 */
package app.widgets;

import app.ui.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedTimestamp implements Parcelable, Comparable {
    public static final Parcelable.Creator<IndexedTimestamp> CREATOR = new ParcelCreatorFactory(4);

    public final int index;
    public final long timestamp;

    public IndexedTimestamp(int index, long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by index only and ignores the timestamp. For example, index 2 compared with index
        // 5 gives -3, and two entries with the same index compare equal.
        return this.index - ((IndexedTimestamp) obj).index;
    }

    @Override
    public final int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The int is written before the long, and the Parcel constructor reads them in that same
        // order.
        parcel.writeInt(this.index);
        parcel.writeLong(this.timestamp);
    }

    public IndexedTimestamp(Parcel parcel) {
        this.index = parcel.readInt();
        this.timestamp = parcel.readLong();
    }
}

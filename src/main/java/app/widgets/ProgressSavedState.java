/*
 * Holds a View's saved state together with an int position and a list of IndexedTimestamp items.
 * The values pass through a Parcel so the view can restore them later.
 */
package app.widgets;

import app.ui.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ProgressSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<ProgressSavedState> CREATOR = new ParcelCreatorFactory(3);

    public final int position;
    public final List items;

    public ProgressSavedState(Parcelable parcelable, int position, List items) {
        super(parcelable);
        this.position = position;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The superclass state goes first, and the Parcel constructor reads it back first, keeping
        // both sides in the same order.
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        // Each item writes itself, and reading back uses IndexedTimestamp.CREATOR, so the list
        // must hold only IndexedTimestamp entries.
        parcel.writeTypedList(this.items);
    }

    public ProgressSavedState(Parcel parcel) {
        super(parcel);
        this.position = parcel.readInt();
        // Restoring always produces a fresh ArrayList filled from the parcel.
        this.items = new ArrayList<>();
        parcel.readTypedList(this.items, IndexedTimestamp.CREATOR);
    }
}

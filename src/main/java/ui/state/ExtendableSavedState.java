/*
 * Extends a saved view state with a map from string keys to Bundles. writeToParcel writes the
 * superclass state, then the entry count, the keys and the Bundles. The parcel constructor reads
 * them back in that same order, so both sides must change together.
 */
package ui.state;

import app.parcel.IndexedCreator;
import app.state.base.BaseSavedState;
import app.util.collections.MenuMap;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends BaseSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new IndexedCreator(16);

    public final MenuMap<String, Bundle> states;

    public ExtendableSavedState(final Parcelable superState) {
        super(superState);
        states = new MenuMap<>(0);
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " states=" + states +
                "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        final int n = states.size;
        dest.writeInt(n);

        String[] keys = new String[n];
        // This local shadows the field, which is why the loop reaches the map through this.states.
        Bundle[] states = new Bundle[n];

        // Keys and values are copied by position, so keys[i] pairs with states[i]. For entries a
        // and b, the parcel holds 2, then a and b, then their two Bundles.
        for (int i = 0; i < n; i++) {
            keys[i] = this.states.keyAt(i);
            states[i] = this.states.valueAt(i);
        }

        dest.writeStringArray(keys);
        dest.writeTypedArray(states, 0);
    }

    public ExtendableSavedState(final Parcel in, final ClassLoader loader) {
        super(in, loader);

        // n sizes both arrays before they are read, so it must equal the count that was written,
        // or every read after it is out of step.
        final int n = in.readInt();

        String[] keys = new String[n];
        in.readStringArray(keys);

        Bundle[] states = new Bundle[n];
        in.readTypedArray(states, Bundle.CREATOR);

        this.states = new MenuMap<>(n);

        for (int i = 0; i < n; i++) this.states.put(keys[i], states[i]);
    }
}

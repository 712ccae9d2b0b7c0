/*
 * Saves child view states keyed by int id for parcelling. writeToParcel writes the superclass
 * state, a count, the keys as an int array and then the values as a parcelable array, and the
 * parcel constructor reads them back in that same order.
 */
package app.widget.behavior;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

import L1.j_2;

public final class CoordinatorSavedState extends AbsSavedState {
  public static final Parcelable.Creator<CoordinatorSavedState> CREATOR = new j_2(1);
  public SparseArray childStates;

  public CoordinatorSavedState(Parcelable parcelable) {
    super(parcelable);
  }

  /**
   * Keys and values pair up by position, so both arrays read here must hold exactly size entries.
   */
  public CoordinatorSavedState(Parcel parcel, ClassLoader classLoader) {
    super(parcel, classLoader);
    int size = parcel.readInt();
    int[] iArr = new int[size];
    parcel.readIntArray(iArr);
    Parcelable[] readParcelableArray = parcel.readParcelableArray(classLoader);
    this.childStates = new SparseArray(size);
    for (int i = 0; i < size; i++) {
      this.childStates.append(iArr[i], readParcelableArray[i]);
    }
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    super.writeToParcel(parcel, i);
    SparseArray sparseArray = this.childStates;
    // A null childStates is written as count 0, so it reads back as an empty, non-null
    // SparseArray.
    int size = sparseArray != null ? sparseArray.size() : 0;
    parcel.writeInt(size);
    int[] iArr = new int[size];
    Parcelable[] parcelableArr = new Parcelable[size];
    for (int i2 = 0; i2 < size; i2++) {
      iArr[i2] = this.childStates.keyAt(i2);
      parcelableArr[i2] = (Parcelable) this.childStates.valueAt(i2);
    }
    parcel.writeIntArray(iArr);
    parcel.writeParcelableArray(parcelableArr, i);
  }
}

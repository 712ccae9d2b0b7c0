/*
 * Parcelable saved view state that adds a checked flag and an integer count to the base saved
 * state, restoring them in the same order they were written.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

import savedstate.SavedStateBase;
import parcelable.SavedStateCreator;

public final class ViewSavedState extends SavedStateBase {
   public static final Parcelable.Creator<ViewSavedState> CREATOR = new SavedStateCreator(3);
   public boolean checked;
   public int count;

   public ViewSavedState(Parcel parcel) {
      super(parcel, null);
      boolean isChecked = false;
      // Reads must follow the write order in writeToParcel: base state first, then checked as an
      // int, where any nonzero value means true, then count.
      if (parcel.readInt() != 0) {
         isChecked = true;
      }

      this.checked = isChecked;
      this.count = parcel.readInt();
   }

   public ViewSavedState(Parcelable superState) {
      super(superState);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      byte checkedValue;
      if (this.checked) {
         checkedValue = 1;
      } else {
         checkedValue = 0;
      }

      // The boolean travels as the int 1 or 0.
      parcel.writeInt(checkedValue);
      parcel.writeInt(this.count);
   }
}

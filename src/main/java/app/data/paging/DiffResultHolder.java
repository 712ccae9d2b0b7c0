/*
 * Immutable pair of a z_2 value and a hasOverlap flag, both fixed in the constructor and read back
 * unchanged through the two getters.
 */
package app.data.paging;

import androidx.recyclerview.widget.z_2;

public final class DiffResultHolder {
    public final z_2 diff;
    public final boolean hasOverlap;

    public DiffResultHolder(z_2 diffResult, boolean z) {
        this.diff = diffResult;
        this.hasOverlap = z;
    }

    public final z_2 getDiff() {
        return this.diff;
    }

    public final boolean getHasOverlap() {
        return this.hasOverlap;
    }
}

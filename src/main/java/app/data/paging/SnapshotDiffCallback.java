/*
 * Lets DiffUtil compare two paged snapshots. The list sizes come from the constructor rather than
 * the snapshots. Each comparison reads the item at the old and new position and checks reference
 * identity before asking the item callback.
 */
package app.data.paging;

import androidx.recyclerview.widget.DiffUtil;

public final class SnapshotDiffCallback extends DiffUtil.Callback {
    public final PagedSnapshot oldSnapshot;
    public final PagedSnapshot newSnapshot;
    public final DiffUtil.ItemCallback itemCallback;
    public final int oldSize;
    public final int newSize;

    /**
     * Both snapshots must be SnapshotItems at run time, since every comparison casts them. oldSize
     * and newSize are not checked against getSize.
     */
    public SnapshotDiffCallback(PagedSnapshot oldSnapshot, PagedSnapshot newSnapshot, DiffUtil.ItemCallback itemCallback, int oldSize, int newSize) {
        this.oldSnapshot = oldSnapshot;
        this.newSnapshot = newSnapshot;
        this.itemCallback = itemCallback;
        this.oldSize = oldSize;
        this.newSize = newSize;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getOldListSize() {
        return this.oldSize;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public int getNewListSize() {
        return this.newSize;
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areItemsTheSame(int i, int i2) {
        Object objPeek = ((SnapshotItems) this.oldSnapshot).peek(i);
        Object objPeek2 = ((SnapshotItems) this.newSnapshot).peek(i2);
        // The identity check runs first, so two nulls, or the same object twice, count as the same
        // item without calling itemCallback.
        return objPeek == objPeek2 || this.itemCallback.areItemsTheSame(objPeek, objPeek2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final boolean areContentsTheSame(int i, int i2) {
        Object objPeek = ((SnapshotItems) this.oldSnapshot).peek(i);
        Object objPeek2 = ((SnapshotItems) this.newSnapshot).peek(i2);
        return objPeek == objPeek2 || this.itemCallback.areContentsTheSame(objPeek, objPeek2);
    }

    @Override // androidx.recyclerview.widget.DiffUtil.Callback
    public final Object getChangePayload(int i, int i2) {
        Object objPeek = ((SnapshotItems) this.oldSnapshot).peek(i);
        Object objPeek2 = ((SnapshotItems) this.newSnapshot).peek(i2);
        // Identical references give Boolean.TRUE as the payload. Otherwise the payload is whatever
        // itemCallback returns, which may be null.
        return objPeek == objPeek2 ? Boolean.TRUE : this.itemCallback.getChangePayload(objPeek, objPeek2);
    }
}

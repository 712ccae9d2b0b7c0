/*
 * Holds a MemberItemBinding as a RecyclerView row. It keeps a reference to the MemberAdapter that
 * created it and a mutable selected flag.
 */
package app.adapter2;

import app.binding.MemberItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SelectableHolder extends RecyclerView.ViewHolder {
    public final MemberAdapter owner;
    public final MemberItemBinding binding;
    /**
     * Starts false and changes only through setSelected. The flag lives on the holder rather than
     * the data item, so it stays with the holder when RecyclerView reuses it for another position.
     */
    public boolean selected;

    public SelectableHolder(MemberAdapter owner, MemberItemBinding memberItemBinding) {
        super(memberItemBinding.getRoot());
        this.owner = owner;
        this.binding = memberItemBinding;
    }

    public final MemberItemBinding getBinding() {
        return this.binding;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }
}

/*
 * Holds an AlvinorSettingItemBinding as a RecyclerView row with its root as the item view. It also
 * keeps the LibraryMembershipAdapter that created it, so row code can reach that adapter.
 */
package app.adapter2;

import app.binding.AlvinorSettingItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PagerBindingHolder extends RecyclerView.ViewHolder {
    public final LibraryMembershipAdapter owner;
    public final AlvinorSettingItemBinding binding;

    public PagerBindingHolder(LibraryMembershipAdapter owner, AlvinorSettingItemBinding alvinorSettingItemBinding) {
        super(alvinorSettingItemBinding.getRoot());
        this.owner = owner;
        this.binding = alvinorSettingItemBinding;
    }

    public final AlvinorSettingItemBinding getBinding() {
        return this.binding;
    }
}

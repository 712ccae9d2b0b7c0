package app.adapter2;

import app.binding.AlvinorSettingItemBinding;

import androidx.recyclerview.widget.V0_2;

/**
 * Keeps the owning adapter alongside the binding; the item view is the binding root.
 */
public final class PagerBindingHolder extends V0_2 {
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

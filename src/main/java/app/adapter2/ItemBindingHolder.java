package app.adapter2;

import app.binding.AlvinorSettingItemBinding;

import androidx.recyclerview.widget.V0_2;

/**
 * The item view is the setting binding's root; unlike PagerBindingHolder, no adapter is kept.
 */
public final class ItemBindingHolder extends V0_2 {
    public final AlvinorSettingItemBinding binding;

    public ItemBindingHolder(AlvinorSettingItemBinding alvinorSettingItemBinding) {
        super(alvinorSettingItemBinding.getRoot());
        this.binding = alvinorSettingItemBinding;
    }

    public final AlvinorSettingItemBinding getBinding() {
        return this.binding;
    }
}

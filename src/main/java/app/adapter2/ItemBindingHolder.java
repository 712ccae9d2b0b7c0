/*
 * Holds an AlvinorSettingItemBinding as a RecyclerView row. The binding's root is the item view,
 * and the binding is kept so the adapter can fill the row.
 */
package app.adapter2;

import app.binding.AlvinorSettingItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemBindingHolder extends RecyclerView.ViewHolder {
    public final AlvinorSettingItemBinding binding;

    public ItemBindingHolder(AlvinorSettingItemBinding alvinorSettingItemBinding) {
        super(alvinorSettingItemBinding.getRoot());
        this.binding = alvinorSettingItemBinding;
    }

    public final AlvinorSettingItemBinding getBinding() {
        return this.binding;
    }
}

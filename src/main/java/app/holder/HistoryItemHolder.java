/*
 * RecyclerView view holder built on a NewVentureSettingItemBinding. The binding's root becomes the
 * item view, and the binding is kept so an adapter can fill that row's views through getBinding.
 */
package app.holder;

import app.binding.NewVentureSettingItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryItemHolder extends RecyclerView.ViewHolder {
    public final NewVentureSettingItemBinding binding;

    public HistoryItemHolder(NewVentureSettingItemBinding NewVentureSettingItemBinding) {
        super(NewVentureSettingItemBinding.getRoot());
        this.binding = NewVentureSettingItemBinding;
    }

    public final NewVentureSettingItemBinding getBinding() {
        return this.binding;
    }
}

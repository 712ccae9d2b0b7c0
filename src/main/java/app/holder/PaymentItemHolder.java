/*
 * RecyclerView view holder wrapping a NewVentureSettingItemBinding. The holder's item view is the
 * binding's root, and getBinding returns the same binding so an adapter can bind payment rows.
 */
package app.holder;

import app.binding.NewVentureSettingItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class PaymentItemHolder extends RecyclerView.ViewHolder {
    public final NewVentureSettingItemBinding binding;

    public PaymentItemHolder(NewVentureSettingItemBinding NewVentureSettingItemBinding) {
        super(NewVentureSettingItemBinding.getRoot());
        this.binding = NewVentureSettingItemBinding;
    }

    public final NewVentureSettingItemBinding getBinding() {
        return this.binding;
    }
}

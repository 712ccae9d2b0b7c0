package app.holder;

import app.binding.NewVentureSettingItemBinding;

import androidx.recyclerview.widget.V0_2;

public final class PaymentItemHolder extends V0_2 {
    public final NewVentureSettingItemBinding binding;

    public PaymentItemHolder(NewVentureSettingItemBinding NewVentureSettingItemBinding) {
        super(NewVentureSettingItemBinding.getRoot());
        this.binding = NewVentureSettingItemBinding;
    }

    public final NewVentureSettingItemBinding getBinding() {
        return this.binding;
    }
}

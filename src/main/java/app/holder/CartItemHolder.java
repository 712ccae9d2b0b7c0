package app.holder;

import app.binding.CartItemBinding;

import androidx.recyclerview.widget.V0_2;

public final class CartItemHolder extends V0_2 {
    public final CartItemBinding binding;

    public CartItemHolder(CartItemBinding cartItemBinding) {
        super(cartItemBinding.getRoot());
        this.binding = cartItemBinding;
    }

    public final CartItemBinding getBinding() {
        return this.binding;
    }
}

package app.holder;

import app.binding.CartItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CartItemHolder extends RecyclerView.ViewHolder {
    public final CartItemBinding binding;

    public CartItemHolder(CartItemBinding cartItemBinding) {
        super(cartItemBinding.getRoot());
        this.binding = cartItemBinding;
    }

    public final CartItemBinding getBinding() {
        return this.binding;
    }
}

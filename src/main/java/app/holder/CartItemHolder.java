/*
 * RecyclerView view holder that keeps a VentureMemberItemBinding and uses the binding's root as
 * its item view, so adapters reach the row's views through getBinding.
 */
package app.holder;

import app.binding.VentureMemberItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CartItemHolder extends RecyclerView.ViewHolder {
    public final VentureMemberItemBinding binding;

    public CartItemHolder(VentureMemberItemBinding cartItemBinding) {
        super(cartItemBinding.getRoot());
        this.binding = cartItemBinding;
    }

    public final VentureMemberItemBinding getBinding() {
        return this.binding;
    }
}

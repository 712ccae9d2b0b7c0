/*
 * Wraps an ItemAlvinorBorrowingTimeBinding as a RecyclerView row holder. The binding's root view
 * becomes the item view, and the binding stays exposed so the adapter can fill the row.
 */
package app.adapter2;

import app.binding.ItemAlvinorBorrowingTimeBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerBindingHolder extends RecyclerView.ViewHolder {
    public final ItemAlvinorBorrowingTimeBinding binding;

    public BannerBindingHolder(ItemAlvinorBorrowingTimeBinding itemAlvinorBorrowingTimeBinding) {
        super(itemAlvinorBorrowingTimeBinding.getRoot());
        this.binding = itemAlvinorBorrowingTimeBinding;
    }

    public final ItemAlvinorBorrowingTimeBinding getBinding() {
        return this.binding;
    }
}

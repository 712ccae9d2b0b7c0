package app.adapter2;

import app.binding.ItemAlvinorBorrowingTimeBinding;

import androidx.recyclerview.widget.V0_2;

/**
 * The item view is the borrowing-time binding's root, fixed for this holder's lifetime here.
 */
public final class BannerBindingHolder extends V0_2 {
    public final ItemAlvinorBorrowingTimeBinding binding;

    public BannerBindingHolder(ItemAlvinorBorrowingTimeBinding itemAlvinorBorrowingTimeBinding) {
        super(itemAlvinorBorrowingTimeBinding.getRoot());
        this.binding = itemAlvinorBorrowingTimeBinding;
    }

    public final ItemAlvinorBorrowingTimeBinding getBinding() {
        return this.binding;
    }
}

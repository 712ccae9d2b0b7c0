package app.adapter2;

import app.binding.NestedItemBinding;

import androidx.recyclerview.widget.V0_2;

/**
 * Keeps the owning BorrowAdapter alongside the binding; the item view is the binding root.
 */
public final class NestedBindingHolder extends V0_2 {
    public final BorrowAdapter owner;
    public final NestedItemBinding binding;

    public NestedBindingHolder(BorrowAdapter owner, NestedItemBinding nestedItemBinding) {
        super(nestedItemBinding.getRoot());
        this.owner = owner;
        this.binding = nestedItemBinding;
    }

    public final NestedItemBinding getBinding() {
        return this.binding;
    }
}

/*
 * Wraps an ItemAlvinorAllocationBinding as a RecyclerView row holder. The binding's root is passed
 * up as the item view, and the binding is kept for filling the row.
 */
package app.adapter2;

import app.binding.ItemAlvinorAllocationBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CardBindingHolder extends RecyclerView.ViewHolder {
    public final ItemAlvinorAllocationBinding binding;

    public CardBindingHolder(ItemAlvinorAllocationBinding itemAlvinorAllocationBinding) {
        super(itemAlvinorAllocationBinding.getRoot());
        this.binding = itemAlvinorAllocationBinding;
    }

    public final ItemAlvinorAllocationBinding getBinding() {
        return this.binding;
    }
}

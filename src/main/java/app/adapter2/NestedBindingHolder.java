/*
 * Holds a PerpustakaanCollectionLoanBinding as a RecyclerView row with its root as the item view.
 * It also keeps the BorrowAdapter that created it, so binding code can reach that adapter.
 */
package app.adapter2;

import app.binding.PerpustakaanCollectionLoanBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedBindingHolder extends RecyclerView.ViewHolder {
    public final BorrowAdapter owner;
    public final PerpustakaanCollectionLoanBinding binding;

    public NestedBindingHolder(BorrowAdapter owner, PerpustakaanCollectionLoanBinding nestedItemBinding) {
        super(nestedItemBinding.getRoot());
        this.owner = owner;
        this.binding = nestedItemBinding;
    }

    public final PerpustakaanCollectionLoanBinding getBinding() {
        return this.binding;
    }
}

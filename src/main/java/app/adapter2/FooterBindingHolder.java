/*
 * Holds a TransactionItemBinding as a RecyclerView row. The binding's root view is the item view,
 * and the binding stays available through the field or the getter.
 */
package app.adapter2;

import app.binding.TransactionItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class FooterBindingHolder extends RecyclerView.ViewHolder {
    public final TransactionItemBinding binding;

    public FooterBindingHolder(TransactionItemBinding footerItemBinding) {
        super(footerItemBinding.getRoot());
        this.binding = footerItemBinding;
    }

    public final TransactionItemBinding getBinding() {
        return this.binding;
    }
}

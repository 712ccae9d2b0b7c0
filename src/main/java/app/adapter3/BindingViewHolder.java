/*
 * RecyclerView view holder that hands the binding's root view to the superclass and keeps the
 * binding so adapters can reach the row's views.
 */
package app.adapter3;

import app.binding.BookItemTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

    public final BookItemTextBinding binding;

    public BindingViewHolder(BookItemTextBinding binding) {
        super(binding.getRoot());
        
        this.binding = binding;
    }

    public final BookItemTextBinding getBinding() {
        return this.binding;
    }
}

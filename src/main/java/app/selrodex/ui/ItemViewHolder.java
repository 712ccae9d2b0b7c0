/*
 * Holds one ZineItemAdapter row: the row's view is the binding's root, and the binding and the
 * owning adapter stay reachable from the holder.
 */
package app.selrodex.ui;

import app.binding.BookPublisherItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for {@link ZineItemAdapter} rows; keeps the row binding.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ZineItemAdapter adapter;
    public final BookPublisherItemBinding binding;

    public ItemViewHolder(ZineItemAdapter adapter, BookPublisherItemBinding binding) {
        // The binding must be non-null, because its root is read before any field is set.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final BookPublisherItemBinding getBinding() { return binding; }
}

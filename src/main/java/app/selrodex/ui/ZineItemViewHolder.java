/*
 * Holds one row for ZineAndBookAdapter from another package, typed to the general ViewBinding so
 * any layout binding works; the binding's root becomes the row's view.
 */
package app.selrodex.ui;

import peltevan.ui.ZineAndBookAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for {@link ZineAndBookAdapter} rows; keeps the row binding.
 */
public final class ZineItemViewHolder extends RecyclerView.ViewHolder {
    public final ZineAndBookAdapter adapter;
    public final androidx.viewbinding.ViewBinding binding;

    public ZineItemViewHolder(ZineAndBookAdapter adapter, androidx.viewbinding.ViewBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final androidx.viewbinding.ViewBinding getBinding() { return binding; }
}

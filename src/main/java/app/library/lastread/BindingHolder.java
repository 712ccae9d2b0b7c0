/*
 * RecyclerView view holder for the last-read list. It keeps the LayoutBinding whose root is the
 * item view, together with the adapter that created it. VIEW_TYPE is a constant view type of 0.
 */
package app.library.lastread;

import app.binding.LayoutBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public final LayoutBinding binding;
    public final LastReadAdapter adapter;

    public static final int VIEW_TYPE = 0;

    public BindingHolder(LastReadAdapter adapter, LayoutBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final LayoutBinding getBinding() {
        return this.binding;
    }
}

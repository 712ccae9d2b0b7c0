/*
 * Holds one PublisherTabAdapter row: the row's view is the NewReleaseBinding root, and both the
 * binding and the owning adapter stay reachable from the holder.
 */
package app.selrodex.ui;

import app.binding.NewReleaseBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for {@link PublisherTabAdapter} rows; keeps the row binding.
 */
public final class PageViewHolder extends RecyclerView.ViewHolder {

    public final PublisherTabAdapter adapter;
    public final NewReleaseBinding binding;

    public PageViewHolder(PublisherTabAdapter adapter, NewReleaseBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final NewReleaseBinding getBinding() { return binding; }
}

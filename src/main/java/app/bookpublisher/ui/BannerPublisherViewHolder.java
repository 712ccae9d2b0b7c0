/*
 * RecyclerView holder for a banner row: it passes the binding's root view to the base class as the
 * item view and keeps the binding for later binds.
 */
package app.bookpublisher.ui;

import app.binding.BannerRecyclerBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BannerPublisherViewHolder extends RecyclerView.ViewHolder {
    public final BannerRecyclerBinding binding;

    public BannerPublisherViewHolder(BannerRecyclerBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final BannerRecyclerBinding getBinding() {
        return this.binding;
    }
}

/*
 * RecyclerView holder for a new-release item: it hands the binding's root to the base class and
 * keeps the binding for binding data later.
 */
package app.bookpublisher.ui;

import app.binding.NewReleaseBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BookBannerViewHolder extends RecyclerView.ViewHolder {
    public final NewReleaseBinding binding;

    public BookBannerViewHolder(NewReleaseBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final NewReleaseBinding getBinding() {
        return this.binding;
    }
}

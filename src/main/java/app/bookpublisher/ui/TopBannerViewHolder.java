package app.bookpublisher.ui;

import app.binding.NewReleaseListBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView holder for a new-release list row: it hands the binding's root to the base class
 * and keeps the binding for later binds.
 */
public final class TopBannerViewHolder extends RecyclerView.ViewHolder {
    public final NewReleaseListBinding binding;

    public TopBannerViewHolder(NewReleaseListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final NewReleaseListBinding getBinding() {
        return this.binding;
    }
}

/*
 * RecyclerView holder for a banner group row: it hands the binding's root to the base class and
 * keeps the binding for later binds.
 */
package app.bookpublisher.ui;

import app.binding.BannerHolderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class GroupViewHolder extends RecyclerView.ViewHolder {
    public final BannerHolderBinding binding;

    public GroupViewHolder(BannerHolderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final BannerHolderBinding getBinding() {
        return this.binding;
    }
}

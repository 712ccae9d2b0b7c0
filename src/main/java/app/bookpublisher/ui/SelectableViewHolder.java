package app.bookpublisher.ui;

import app.binding.CardBannerBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a card banner binding with a selection flag fixed at construction; the flag cannot
 * change for the life of this holder.
 */
public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    public final CardBannerBinding binding;
    public final boolean selected;

    public SelectableViewHolder(boolean selected, CardBannerBinding binding) {
        super(binding.getRoot());
        this.selected = selected;
        this.binding = binding;
    }
}

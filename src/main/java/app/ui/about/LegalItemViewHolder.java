/*
 * Wraps a TextOnlyBinding as a RecyclerView item: the binding's root becomes the holder's
 * itemView, and the binding stays reachable for filling in the row.
 */
package app.ui.about;

import app.binding.TextOnlyBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LegalItemViewHolder extends RecyclerView.ViewHolder {
    public final TextOnlyBinding binding;

    public LegalItemViewHolder(TextOnlyBinding textOnlyBinding) {
        super(textOnlyBinding.getRoot());
        this.binding = textOnlyBinding;
    }

    public final TextOnlyBinding getBinding() {
        return binding;
    }
}

/*
 * Holds one ZineArticleAdapter row with the general ViewBinding type, so any generated binding
 * fits; its root becomes the row view.
 */
package app.selrodex.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View holder for {@link ZineArticleAdapter} rows; keeps the row binding.
 */
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    public final ZineArticleAdapter adapter;
    public final ViewBinding binding;

    public SectionViewHolder(ZineArticleAdapter adapter, ViewBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final ViewBinding getBinding() { return binding; }
}

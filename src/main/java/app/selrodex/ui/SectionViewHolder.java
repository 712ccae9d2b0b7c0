package app.selrodex.ui;

import androidx.recyclerview.widget.V0_2;

/**
 * View holder for {@link ZineArticleAdapter} rows; keeps the row binding.
 */
public final class SectionViewHolder extends V0_2 {
    public final ZineArticleAdapter adapter;
    public final h1.a_2 binding;

    public SectionViewHolder(ZineArticleAdapter adapter, h1.a_2 binding) {
        // The binding root becomes this holder's itemView, so binding and row always refer to the
        // same view.
        super(binding.getRoot());
        this.adapter = adapter;
        // Stored once and never replaced.
        this.binding = binding;
    }

    public final h1.a_2 getBinding() { return binding; }
}

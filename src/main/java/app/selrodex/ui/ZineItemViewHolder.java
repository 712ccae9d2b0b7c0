package app.selrodex.ui;

import peltevan.ui.ZineAndBookAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder for {@link ZineAndBookAdapter} rows; keeps the row binding.
 */
public final class ZineItemViewHolder extends RecyclerView.ViewHolder {
    public final ZineAndBookAdapter adapter;
    public final h1.a_2 binding;

    public ZineItemViewHolder(ZineAndBookAdapter adapter, h1.a_2 binding) {
        // The binding root becomes this holder's itemView, so binding and row always refer to the
        // same view.
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }

    public final h1.a_2 getBinding() { return binding; }
}

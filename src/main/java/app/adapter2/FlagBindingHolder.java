/*
 * Holds an AlvinorCollectionItemBinding as a RecyclerView row with its root as the item view. It
 * also records a fullWidth flag that is fixed when the holder is created.
 */
package app.adapter2;

import app.binding.AlvinorCollectionItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class FlagBindingHolder extends RecyclerView.ViewHolder {
    public final AlvinorCollectionItemBinding binding;
    public final boolean fullWidth;

    public FlagBindingHolder(AlvinorCollectionItemBinding binding, boolean fullWidth) {
        super(binding.getRoot());
        this.binding = binding;
        this.fullWidth = fullWidth;
    }
}

package app.adapter2;

import app.binding.AlvinorCollectionItemBinding;

import androidx.recyclerview.widget.V0_2;

/**
 * Collection item holder; fullWidth is fixed at construction and never changes afterwards.
 */
public final class FlagBindingHolder extends V0_2 {
    public final AlvinorCollectionItemBinding binding;
    public final boolean fullWidth;

    public FlagBindingHolder(AlvinorCollectionItemBinding binding, boolean fullWidth) {
        super(binding.getRoot());
        this.binding = binding;
        this.fullWidth = fullWidth;
    }
}

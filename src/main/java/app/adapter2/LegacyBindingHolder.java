package app.adapter2;

import app.binding.LegacyItemBinding;
import app.ui.base.FilterViewHolder;

/**
 * Extends FilterViewHolder rather than V0_2; the item view is the binding root.
 */
public final class LegacyBindingHolder extends FilterViewHolder {
    public final LegacyItemBinding binding;

    public LegacyBindingHolder(LegacyItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final LegacyItemBinding getBinding() {
        return this.binding;
    }
}

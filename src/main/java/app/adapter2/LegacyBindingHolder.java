/*
 * Holds an ImageCollectionCopyBinding in a FilterViewHolder subclass. The binding's root is passed
 * to that base as the row view.
 */
package app.adapter2;

import app.binding.ImageCollectionCopyBinding;
import app.ui.base.FilterViewHolder;

public final class LegacyBindingHolder extends FilterViewHolder {
    public final ImageCollectionCopyBinding binding;

    public LegacyBindingHolder(ImageCollectionCopyBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ImageCollectionCopyBinding getBinding() {
        return this.binding;
    }
}

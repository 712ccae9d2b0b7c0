package app.adapter2;

import app.binding.TextLeftWithSelectionItemBinding;

import androidx.recyclerview.widget.V0_2;

/**
 * The item view is the selection binding's root, fixed for this holder's lifetime here.
 */
public final class ChipBindingHolder extends V0_2 {
    public final TextLeftWithSelectionItemBinding binding;

    public ChipBindingHolder(TextLeftWithSelectionItemBinding textLeftWithSelectionItemBinding) {
        super(textLeftWithSelectionItemBinding.getRoot());
        this.binding = textLeftWithSelectionItemBinding;
    }

    public final TextLeftWithSelectionItemBinding getBinding() {
        return this.binding;
    }
}

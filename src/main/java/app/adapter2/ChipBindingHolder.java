/*
 * Wraps a TextLeftWithSelectionItemBinding as a RecyclerView row holder. The binding's root
 * becomes the item view, and the binding is kept so the adapter can set the row's text and
 * selection.
 */
package app.adapter2;

import app.binding.TextLeftWithSelectionItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ChipBindingHolder extends RecyclerView.ViewHolder {
    public final TextLeftWithSelectionItemBinding binding;

    public ChipBindingHolder(TextLeftWithSelectionItemBinding textLeftWithSelectionItemBinding) {
        super(textLeftWithSelectionItemBinding.getRoot());
        this.binding = textLeftWithSelectionItemBinding;
    }

    public final TextLeftWithSelectionItemBinding getBinding() {
        return this.binding;
    }
}

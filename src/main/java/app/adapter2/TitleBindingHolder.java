/*
 * Holds a CheckableItemBinding as a RecyclerView row. The binding's root is the item view, and the
 * binding is kept for setting the row's text and check state.
 */
package app.adapter2;

import app.binding.CheckableItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleBindingHolder extends RecyclerView.ViewHolder {
    public final CheckableItemBinding binding;

    public TitleBindingHolder(CheckableItemBinding checkableItemBinding) {
        super(checkableItemBinding.getRoot());
        this.binding = checkableItemBinding;
    }

    public final CheckableItemBinding getBinding() {
        return this.binding;
    }
}

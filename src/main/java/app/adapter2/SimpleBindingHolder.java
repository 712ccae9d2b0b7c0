/*
 * Holds a TextCardBinding as a RecyclerView row. The binding's root becomes the item view, and the
 * binding stays exposed for setting the text.
 */
package app.adapter2;

import app.binding.TextCardBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleBindingHolder extends RecyclerView.ViewHolder {
    public final TextCardBinding binding;

    public SimpleBindingHolder(TextCardBinding textCardBinding) {
        super(textCardBinding.getRoot());
        this.binding = textCardBinding;
    }

    public final TextCardBinding getBinding() {
        return this.binding;
    }
}

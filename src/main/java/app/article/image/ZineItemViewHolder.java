/*
 * Wraps a ShapeableImageBinding as a RecyclerView holder, giving the base class the binding's root
 * view and keeping the binding for later access.
 */
package app.article.image;

import app.binding.ShapeableImageBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ZineItemViewHolder extends RecyclerView.ViewHolder {
    public final ShapeableImageBinding binding;

    public ZineItemViewHolder(ShapeableImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ShapeableImageBinding getBinding() {
        return this.binding;
    }
}

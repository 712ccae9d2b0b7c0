/*
 * Holder for a publisher item binding that also carries a mutable width. Callers set the width
 * through setWidth and read it back later, and it starts at 0 until set.
 */
package app.bookpublisher.ui;

import app.binding.BookPublisherItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ResizableViewHolder extends RecyclerView.ViewHolder {
    public final BookPublisherItemBinding binding;
    /**
     * Not touched by the constructor, so it reads 0 until setWidth is called.
     */
    public int width;

    public ResizableViewHolder(BookPublisherItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final BookPublisherItemBinding getBinding() {
        return this.binding;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int v) {
        this.width = v;
    }
}

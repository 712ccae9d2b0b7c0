/*
 * RecyclerView holder for a book item that uses the generated binding's root as its item view and
 * keeps the binding for later access.
 */
package app.book.ui2;

import app.binding.BookNewItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Holds 0 until setWidth is called; nothing here derives it from the view.
	 */
	public int width;
	public final BookNewItemBinding binding;

	public ItemViewHolder(BookNewItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public final BookNewItemBinding getBinding() {
		return binding;
	}

	public final int getWidth() {
		return width;
	}

	public final void setWidth(int width) {
		this.width = width;
	}
}

/*
 * RecyclerView holder that keeps the text-with-selection item binding whose root it was built
 * with, so adapters reach the row's views through getBinding.
 */
package app.alvinor.member;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TextLeftWithSelectionItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
	public final TextLeftWithSelectionItemBinding binding;

	public BindingViewHolder(final TextLeftWithSelectionItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public final TextLeftWithSelectionItemBinding getBinding() {
		return this.binding;
	}
}

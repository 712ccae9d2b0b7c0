/*
 * RecyclerView holder for a yearbook voucher row that uses the binding's root as the item view and
 * keeps the binding for later access.
 */
package app.voucher.yearbook;

import app.binding.VoucherYearbookItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingViewHolder extends RecyclerView.ViewHolder {

	public final VoucherYearbookItemBinding binding;

	public BindingViewHolder(VoucherYearbookItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public final VoucherYearbookItemBinding getBinding() {
		return binding;
	}
}

package app.voucher.yearbook;

import app.binding.VoucherYearbookItemBinding;

import androidx.recyclerview.widget.V0_2;

/**
 * The row view is the root of the yearbook voucher item binding it holds.
 */
public final class BindingViewHolder extends V0_2 {

	public final VoucherYearbookItemBinding binding;

	public BindingViewHolder(VoucherYearbookItemBinding binding) {
		super(binding.getRoot());
		this.binding = binding;
	}

	public final VoucherYearbookItemBinding getBinding() {
		return binding;
	}
}

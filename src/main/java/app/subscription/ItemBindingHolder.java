package app.subscription;

import app.binding.ItemSubscriptionBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemBindingHolder extends RecyclerView.ViewHolder {
  public final ItemSubscriptionBinding binding;

  public ItemBindingHolder(ItemSubscriptionBinding binding) {
    // The binding's root view becomes this holder's item view, so the binding must already be
    // inflated.
    super(binding.getRoot());
    this.binding = binding;
  }

  public final ItemSubscriptionBinding getBinding() {
    return this.binding;
  }
}

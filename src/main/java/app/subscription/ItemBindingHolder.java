/*
 * RecyclerView holder that keeps a subscription-setting item binding and uses the binding's root
 * as the item view.
 */
package app.subscription;

import app.binding.ItemNewSubscriptionSettingBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemBindingHolder extends RecyclerView.ViewHolder {
  public final ItemNewSubscriptionSettingBinding binding;

  public ItemBindingHolder(ItemNewSubscriptionSettingBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public final ItemNewSubscriptionSettingBinding getBinding() {
    return this.binding;
  }
}

/*
 * RecyclerView holder for a download-history item. It uses the binding's root as the item view and
 * keeps both the binding and the DownloadHistoryAdapter passed in.
 */
package app.subscription;

import app.binding.ItemNewEdisiDownloadHistoryBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class NestedBindingHolder extends RecyclerView.ViewHolder {
  public final ItemNewEdisiDownloadHistoryBinding binding;

  public final DownloadHistoryAdapter adapter;

  public NestedBindingHolder(DownloadHistoryAdapter adapter, ItemNewEdisiDownloadHistoryBinding binding) {
    super(binding.getRoot());
    this.adapter = adapter;
    this.binding = binding;
  }

  public final ItemNewEdisiDownloadHistoryBinding getBinding() {
    return this.binding;
  }
}

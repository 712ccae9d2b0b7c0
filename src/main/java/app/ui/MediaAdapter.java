/*
 * Shows two lists of items as one RecyclerView list, with the first section before the second, and
 * lets each item supply its layout, id and binding. setSections must run before any adapter call,
 * because combinedItems starts null. setItemsSelected marks the second section's items from a list
 * of chosen files, then rebuilds both sections.
 */
package app.ui;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public ArrayList<Unit> combinedItems;
  public List<Unit> firstItems;
  public List<Unit> secondItems;

  public final void setSections(List<Unit> firstItems, List<Unit> secondItems) {
    // Two first items and three second items give positions 0–1 and 2–4.
    ArrayList<Unit> combined = new ArrayList<>(firstItems.size() + secondItems.size());

    combined.addAll(firstItems);
    combined.addAll(secondItems);

    this.firstItems = firstItems;
    this.secondItems = secondItems;
    this.combinedItems = combined;
  }

  @Override public int getItemCount() {
    return combinedItems.size();
  }

  @Override public final long getItemId(int position) {
    return combinedItems.get(position).getId();
  }

  /**
   * The layout id returned here comes back as viewType when a holder is created.
   */
  @Override public final int getItemViewType(int position) {
    return combinedItems.get(position).getLayoutId();
  }

  @Override public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    combinedItems.get(position).bind(holder.itemView);
  }

  @Override public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View cell =
        com.google.android.gms.internal.gtm.a_2.f(parent, viewType, parent, false);

    return new ItemViewHolder(cell);
  }

  public void setItemsSelected(List<FileMetadata> selectedItems) {
    // The copy is shallow, so setSelected changes the same item objects that the old list holds.
    final ArrayList<Unit> currentList = new ArrayList<>(secondItems);
    // Items are matched by original URI, and duplicate selections collapse into one entry.
    final HashSet<Uri> selectedUris =
        new HashSet<>();
    for (FileMetadata selectedItem : selectedItems) {
      selectedUris.add(selectedItem.getOriginalUri());
    }
    for (Unit item : currentList) {
      item.setSelected(selectedUris.contains(item.getMediaResult().getOriginalUri()));
    }

    setSections(firstItems, currentList);
  }
}

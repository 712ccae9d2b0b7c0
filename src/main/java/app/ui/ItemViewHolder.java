/*
 * Plain RecyclerView holder that only wraps a cell view.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

  public ItemViewHolder(View itemView) {
    super(itemView);
  }
}

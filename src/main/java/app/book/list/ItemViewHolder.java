/*
 * RecyclerView view holder that only passes the given item view to the base holder and keeps no
 * state of its own.
 */
package app.book.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   public ItemViewHolder(View itemView) {
      super(itemView);
   }
}

package app.book.list;

import android.view.View;

import androidx.recyclerview.widget.V0_2;

/**
 * Passes the item view to its base class and adds no state of its own.
 */
public final class ItemViewHolder extends V0_2 {
   public ItemViewHolder(View itemView) {
      super(itemView);
   }
}

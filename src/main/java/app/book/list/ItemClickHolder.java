package app.book.list;

import L5.c_2;

/**
 * Same shape as ItemClickWrapper: one final click listener set at construction.
 */
public final class ItemClickHolder {
   public final c_2 clickListener;

   public ItemClickHolder(c_2 clickListener) {
      this.clickListener = clickListener;
   }

   public final c_2 getClickListener() {
      return this.clickListener;
   }
}

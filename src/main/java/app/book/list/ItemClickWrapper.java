package app.book.list;

import L5.c_2;

/**
 * Holds one click listener, set at construction and never reassigned.
 */
public final class ItemClickWrapper {
   public final c_2 clickListener;

   public ItemClickWrapper(c_2 clickListener) {
      this.clickListener = clickListener;
   }

   public final c_2 getClickListener() {
      return this.clickListener;
   }
}

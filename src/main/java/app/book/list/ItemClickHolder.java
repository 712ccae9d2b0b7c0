/*
 * Holds one Function1 click callback, set once in the constructor and exposed both as a public
 * field and through a getter.
 */
package app.book.list;

import kotlin.jvm.functions.Function1;

public final class ItemClickHolder {
   public final Function1 clickListener;

   public ItemClickHolder(Function1 clickListener) {
      this.clickListener = clickListener;
   }

   public final Function1 getClickListener() {
      return this.clickListener;
   }
}

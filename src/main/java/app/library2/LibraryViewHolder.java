/*
 * Wraps an ItemBinding's root view as a RecyclerView row and keeps the binding, a Context and the
 * owning NewspaperLibraryAdapter for binding code to reach. DEFAULT_VALUE is set to 0 in the
 * static block.
 */
package app.library2;

import app.binding.ItemBinding;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class LibraryViewHolder extends RecyclerView.ViewHolder {
   public static final int DEFAULT_VALUE;
   public final NewspaperLibraryAdapter listener;
   public final Context context;
   public final ItemBinding binding;

   static {
      DEFAULT_VALUE = 0;
   }

   public LibraryViewHolder(NewspaperLibraryAdapter listener, Context context, ItemBinding binding) {
      super(binding.getRoot());
      this.listener = listener;
      this.context = context;
      this.binding = binding;
   }

   public final Context getContext() {
      return this.context;
   }
}

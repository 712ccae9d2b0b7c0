/*
 * RecyclerView view holder that keeps the view binding it was built from, whose root becomes the
 * item view, and shares one price format across all instances.
 */
package app.book.list;

import app.binding.BookItemRecycleBinding;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;

public final class PriceViewHolder extends RecyclerView.ViewHolder {
   public static final DecimalFormat RUPIAH_FORMAT;
   public final BookItemRecycleBinding binding;

   static {
      // The quoted 'Rp' prints literally; the pattern groups thousands in threes and shows no
      // decimals, so 1500000 prints as Rp 1,500,000 with an English locale's separator.
      RUPIAH_FORMAT = new DecimalFormat("'Rp' #,###");
   }

   public PriceViewHolder(BookItemRecycleBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public final BookItemRecycleBinding getBinding() {
      return this.binding;
   }
}

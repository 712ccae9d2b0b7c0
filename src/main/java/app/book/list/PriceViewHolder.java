package app.book.list;

import app.binding.PriceBinding;

import androidx.recyclerview.widget.V0_2;

import java.text.DecimalFormat;

public final class PriceViewHolder extends V0_2 {
   public static final DecimalFormat RUPIAH_FORMAT;
   public final PriceBinding binding;

   static {
      // The quoted 'Rp' is literal text. With no decimals, 15000 formats as Rp 15,000, and the
      // grouping symbol follows the default locale.
      RUPIAH_FORMAT = new DecimalFormat("'Rp' #,###");
   }

   public PriceViewHolder(PriceBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
   }

   public final PriceBinding getBinding() {
      return this.binding;
   }
}

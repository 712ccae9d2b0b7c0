/*
 * Immutable request body carrying three integer durations, which Gson serializes under the keys
 * duration_zine, duration_ns and duration_book. Two requests are equal when all three values
 * match.
 */
package app.config;

import app.core.Utils2;

import com.google.gson.annotations.SerializedName;

public final class ConfigSaveAutoDeleteRequest {
   @SerializedName("duration_zine")
   private final int durationZine;
   @SerializedName("duration_ns")
   private final int durationNs;
   @SerializedName("duration_book")
   private final int durationBook;

   public ConfigSaveAutoDeleteRequest(int durationZine, int durationNs, int durationBook) {
      this.durationZine = durationZine;
      this.durationNs = durationNs;
      this.durationBook = durationBook;
   }

   /**
    * Compares the three durations in order and returns false at the first mismatch; null or any
    * other class is never equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConfigSaveAutoDeleteRequest)) {
         return false;
      } else {
         ConfigSaveAutoDeleteRequest request = (ConfigSaveAutoDeleteRequest)other;
         if (this.durationZine != request.durationZine) {
            return false;
         } else if (this.durationNs != request.durationNs) {
            return false;
         } else {
            return this.durationBook == request.durationBook;
         }
      }
   }

   public final int getDurationBook() {
      return this.durationBook;
   }

   public final int getDurationNs() {
      return this.durationNs;
   }

   public final int getDurationZine() {
      return this.durationZine;
   }

   @Override
   public final int hashCode() {
      // Combines the fields with the usual multiplier 31, so durations 1, 2, 3 give (1*31+2)*31+3
      // = 1026, and equal requests always hash alike.
      return (this.durationZine * 31 + this.durationNs) * 31 + this.durationBook;
   }

   @Override
   public final String toString() {
      int zine = this.durationZine;
      int ns = this.durationNs;
      int book = this.durationBook;
      // Assembles the text with the Utils2 helpers from the three durations and the label
      // fragments shown, with the closing parenthesis passed alongside durationBook.
      return Utils2.appendIntToBuilder(Utils2.newBuilderFiveParts(zine, ns, "ConfigSaveAutoDeleteRequest(durationZine=", ", durationNs=", ", durationBook="), ")", book);
   }
}

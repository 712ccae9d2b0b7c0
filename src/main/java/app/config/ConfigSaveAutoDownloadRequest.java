/*
 * Immutable request body with one integer, which Gson serializes under the key autodl; equality,
 * hash and text form depend only on that value.
 */
package app.config;

import app.core.Utils2;

import com.google.gson.annotations.SerializedName;

public final class ConfigSaveAutoDownloadRequest {
   @SerializedName("autodl")
   private final int autoDl;

   public ConfigSaveAutoDownloadRequest(int autoDl) {
      this.autoDl = autoDl;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ConfigSaveAutoDownloadRequest)) {
         return false;
      } else {
         ConfigSaveAutoDownloadRequest request = (ConfigSaveAutoDownloadRequest)other;
         return this.autoDl == request.autoDl;
      }
   }

   public final int getAutoDl() {
      return this.autoDl;
   }

   /**
    * Uses the value itself as the hash, so equal requests always hash equally; a request with 5,
    * for example, hashes to 5.
    */
   @Override
   public final int hashCode() {
      return this.autoDl;
   }

   @Override
   public final String toString() {
      return Utils2.buildIntStringString(this.autoDl, "ConfigSaveAutoDownloadRequest(autoDl=", ")");
   }
}

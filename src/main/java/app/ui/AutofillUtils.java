/*
 * Static helpers for marking a view for autofill, casting an object to an autofill callback, and
 * running a content query that takes its arguments in a Bundle.
 */
package app.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class AutofillUtils {
  public static void markImportantForAutofill(View view) {
    view.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
  }

  /**
   * Throws ClassCastException if the object is not such a callback.
   */
  public static AutofillManager.AutofillCallback asAutofillCallback(Object object) {
    return (AutofillManager.AutofillCallback) object;
  }

  public static Cursor query(ContentResolver cr, Uri uri, String[] projection,
      Bundle queryArgs) {
    return cr.query(uri, projection, queryArgs, null);
  }
}

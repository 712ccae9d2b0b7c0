/*
 * Holds one transaction detail row's views so getView skips repeated lookups.
 */
package app.transaction.ui;

import android.widget.ImageView;
import android.widget.TextView;

public final class TransactionDetailHolder {
  public ImageView cover;
  public TextView title;
  public TextView description;
  public TextView price;
}

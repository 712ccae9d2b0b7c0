/*
 * Wraps a TableRow for the ViewBinding contract; the only accessor is getRoot(), which returns the
 * row given to the constructor.
 */
package app.binding;

import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FiveTextRowBinding implements ViewBinding {
  public final TableRow rootView;

  public FiveTextRowBinding(TableRow rootView, TextView data, TextView data1, TextView data2,
      TextView data3) {
    this.rootView = rootView;
  }

  @Override
  public TableRow getRoot() {
    return rootView;
  }
}

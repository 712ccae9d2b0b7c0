/*
 * Wraps a TableRow for the ViewBinding contract; getRoot() returns the row passed to the
 * constructor.
 */
package app.binding;

import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TextRowBinding implements ViewBinding {
  public final TableRow rootView;

  public TextRowBinding(TableRow rootView, TextView text) {
    this.rootView = rootView;
  }

  @Override
  public TableRow getRoot() {
    return rootView;
  }
}

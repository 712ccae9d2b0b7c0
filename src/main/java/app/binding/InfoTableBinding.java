/*
 * Holds an info panel's ConstraintLayout root, its banner ImageView and its TableLayout, all
 * passed in by the caller without any lookup or null check. getRoot returns the root, and the
 * public fields give direct access to the banner and table.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class InfoTableBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageBanner;

  public final TableLayout tableInfo;

  // The three text views are taken but not kept.
  public InfoTableBinding(ConstraintLayout rootView, ImageView imageBanner,
      TableLayout tableInfo, TextView textInfoTitle,
      TextView textInfoTitleDesc, TextView textInfoTitleLabel) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
    this.tableInfo = tableInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

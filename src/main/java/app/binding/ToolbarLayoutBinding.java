/*
 * Holds a ConstraintLayout root with a title TextView and a MaterialToolbar, both stored as given
 * by the constructor with no lookup or check. getRoot returns the root containing both.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView viewTitle;

  public final MaterialToolbar topAppBar;

  public ToolbarLayoutBinding(ConstraintLayout rootView, TextView viewTitle,
      MaterialToolbar topAppBar) {
    this.rootView = rootView;
    this.viewTitle = viewTitle;
    this.topAppBar = topAppBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

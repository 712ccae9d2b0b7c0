/*
 * Holds a ConstraintLayout root with a MaterialToolbar and a separate title TextView, all supplied
 * to the constructor. Nothing is inflated or looked up here, and getRoot() returns the
 * ConstraintLayout.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

public final class ToolbarTitleBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView title;

  public final MaterialToolbar toolbar;

  public ToolbarTitleBinding(ConstraintLayout rootView, TextView title, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

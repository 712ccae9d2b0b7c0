/*
 * Holds a FrameLayout root and the ShapeableImageView inside it, both passed in by the caller. No
 * views are looked up here, and getRoot() returns the frame.
 */
package app.binding;

import android.widget.FrameLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

public final class ShapeableImageBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ShapeableImageView image;

  public ShapeableImageBinding(FrameLayout rootView, ShapeableImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}

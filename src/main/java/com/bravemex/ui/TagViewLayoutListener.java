package com.bravemex.ui;

import android.view.ViewTreeObserver;

public final class TagViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final TagView tagView;

  public TagViewLayoutListener(TagView tagView) {
    this.tagView = tagView;
  }

  // Runs the tag view's setup only on the first layout pass.
  @Override
  public void onGlobalLayout() {
    if (!this.tagView.initialized) {
      // The flag is set before initialize() so that a later layout pass cannot run setup a second
      // time.
      this.tagView.initialized = true;
      this.tagView.initialize();
    }
  }
}

/*
 * When an animation ends, makes the single view held as the pair's first element INVISIBLE, so it
 * keeps its layout space.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import pair.ItemPair;

import zendesk.belvedere.FloatingActionMenu;

public final class InvisibleOnAnimationEnd extends EmptyAnimationListener {

  public final ItemPair item;
  public final FloatingActionMenu menu;

  public InvisibleOnAnimationEnd(FloatingActionMenu menu, ItemPair item) {
    this.menu = menu;
    this.item = item;
  }

  @Override public final void onAnimationEnd(Animation animation) {
    View view = (View) item.first;

    int i = FloatingActionMenu.m;
    menu.getClass();

    // A pair without a view is ignored.
    if (view == null) return;
    view.setVisibility(View.INVISIBLE);
  }
}

/*
 * When an animation ends, hides each non-null view held as the first element of the menu's pairs.
 * It uses GONE, so those views also give up their layout space.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;

import pair.ItemPair;

import zendesk.belvedere.FloatingActionMenu;

public final class GoneOnAnimationEnd extends EmptyAnimationListener {

  public final FloatingActionMenu menu;

  public GoneOnAnimationEnd(FloatingActionMenu menu) {
    this.menu = menu;
  }

  @Override public final void onAnimationEnd(Animation animation) {
    for (ItemPair item : (ArrayList<ItemPair>) menu.c) {
      View view = (View) item.first;
      if (view != null) {
        view.setVisibility(View.GONE);
      }
    }
  }
}

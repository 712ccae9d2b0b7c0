/*
 * Routes clicks from several screens through one listener, where action decides how target is cast
 * and handled. Action 1 treats target as a newspaper article fragment and compares the clicked
 * view with its buttons to open drawers or start a search. Action 5 triggers the back press of a
 * full-screen image fragment. Every other action treats target as a hotspot article fragment and
 * opens a by-tag listing for the clicked tag. A target of the wrong type for its action fails with
 * ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.core3.AppUtils;

import com.bravemex.android.newspaper.NewspaperArticleByTagActivity;
import com.bravemex.android.newspaper.NewspaperArticleSearchActivity;
import com.bravemex.android.newspaper.fragment.NewspaperArticleFragment;
import com.bravemex.reader.activity.FullScreenImageArticleFragment;
import com.bravemex.reader.activity.HotspotArticleActivity;
import com.bravemex.reader.activity.HotspotArticleFragment;

import model.HotspotTag;

public final class ClickHandler implements View.OnClickListener {
  public final Object target;
  public final int action;

  public ClickHandler(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override public final void onClick(View view) {
    switch (action) {
      case 1:
        NewspaperArticleFragment newspaperArticleFragment = (NewspaperArticleFragment) target;
        if (view == newspaperArticleFragment.backButton) {
          // Both drawer paths stop when there is no drawer layout or the requested drawer is
          // already open, so a repeated click does nothing.
          if (newspaperArticleFragment.drawerLayout == null || newspaperArticleFragment.drawerLayout.isDrawerOpen(newspaperArticleFragment.segmentDateRecycler))
            return;
          newspaperArticleFragment.drawerLayout.openDrawer(newspaperArticleFragment.segmentDateRecycler);
        } else if (view == newspaperArticleFragment.openDrawerButton) {
          if (newspaperArticleFragment.drawerLayout == null || newspaperArticleFragment.drawerLayout.isDrawerOpen(newspaperArticleFragment.categoryHolder))
            return;
          newspaperArticleFragment.drawerLayout.openDrawer(newspaperArticleFragment.categoryHolder);
        } else if (view == newspaperArticleFragment.searchButton) {
          Intent searchIntent = new Intent(newspaperArticleFragment.getActivity(), NewspaperArticleSearchActivity.class);
          Bundle searchBundle = new Bundle();
          searchBundle.putParcelable("newspaper", newspaperArticleFragment.newspaper);
          searchIntent.putExtras(searchBundle);
          AppUtils.startActivityWithFadeSafe(newspaperArticleFragment.getContext(), searchIntent);
        } else if (view == newspaperArticleFragment.filterFab) {
          // The category drawer is closed first so that only the date drawer ends up open; a null
          // layout skips both steps.
          if (newspaperArticleFragment.drawerLayout != null)
            newspaperArticleFragment.drawerLayout.closeDrawer(newspaperArticleFragment.categoryHolder);
          if (newspaperArticleFragment.drawerLayout == null || newspaperArticleFragment.drawerLayout.isDrawerOpen(newspaperArticleFragment.segmentDateRecycler))
            return;
          newspaperArticleFragment.drawerLayout.openDrawer(newspaperArticleFragment.segmentDateRecycler);
        }
        break;
      case 5:
        ((FullScreenImageArticleFragment) target).getOnBackPressedDispatcher().onBackPressed();
        break;
      default:
        int i = 0;
        // Walks tagViews by index, and tagItems must line up with it because the tag at the same
        // index supplies the id and name. For example, with three tag views and a click on index
        // 1, the launch uses tagItems.get(1). Nothing starts while offline, and the loop ends when
        // i reaches the size.
        while (true) {
          HotspotArticleFragment hotspotArticleFragment = (HotspotArticleFragment) target;
          if (i < hotspotArticleFragment.tagViews.size()) {
            if (hotspotArticleFragment.tagViews.get(i) == view && AppUtils.connected.get()) {
              Intent topicIntent = new Intent(hotspotArticleFragment.getContext(), NewspaperArticleByTagActivity.class);
              topicIntent.putExtra("id_tag",
                  ((HotspotTag) hotspotArticleFragment.tagItems.get(i)).id);
              topicIntent.putExtra("name_tag",
                  ((HotspotTag) hotspotArticleFragment.tagItems.get(i)).name);
              // The newspaper id is cast to int, and requireActivity throws if the fragment is not
              // attached to an activity.
              topicIntent.putExtra("newspaper", (int) ((HotspotArticleActivity) hotspotArticleFragment.requireActivity()).newspaper.id);
              AppUtils.startActivityWithFadeSafe(hotspotArticleFragment.getContext(), topicIntent);
            }
            i++;
            continue;
          }
          break;
        }
        break;
    }
  }
}

/*
 * Click handler for NewspaperArticleFragment whose mode picks the action. Mode 0 opens the
 * category drawer. Any other mode reloads the segment page currently shown in the ViewPager.
 */
package app.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.newspaper.fragment.NewspaperArticleFragment;
import com.bravemex.android.newspaper.fragment.NewspaperSegmentArticleFragment;

public final class NewspaperArticleClickListener implements View.OnClickListener {
  public final int mode;
  public final NewspaperArticleFragment fragment;
  public NewspaperArticleClickListener(NewspaperArticleFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        NewspaperArticleFragment fragment0 = this.fragment;
        if (fragment0.drawerLayout != null && !fragment0.drawerLayout.isDrawerOpen(fragment0.categoryHolder)) {
          fragment0.drawerLayout.openDrawer(fragment0.categoryHolder);
        }
        break;
      default:
        NewspaperArticleFragment fragment1 = this.fragment;
        // The ViewPager's current item is used as the index into fragments, so both must stay in
        // the same order. The entry there must be a NewspaperSegmentArticleFragment.
        NewspaperSegmentArticleFragment segment = (NewspaperSegmentArticleFragment) fragment1.fragments.get(fragment1.viewPager.getCurrentItem());
        segment.reloadData();
    }
  }
}

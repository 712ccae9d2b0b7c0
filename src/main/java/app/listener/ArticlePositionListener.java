/*
 * Moves a NewspaperArticleFragment to a chosen segment position. It records the position, pages
 * the ViewPager there, reloads that page's fragment and closes the category drawer if it is open.
 * Segment selection is ignored.
 */
package app.listener;

import app.newspaper.SegmentCallback;

import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.common.BaseRecyclerFragment;
import com.bravemex.android.newspaper.fragment.NewspaperArticleFragment;
import com.bravemex.model.newspaper.Segment;

public final class ArticlePositionListener implements SegmentCallback {
  public final NewspaperArticleFragment fragment;
  public ArticlePositionListener(NewspaperArticleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void setCurrentPosition(int position) {
    NewspaperArticleFragment fragment = this.fragment;

    fragment.currentPosition = position;
    fragment.viewPager.setCurrentItem(position);
    // The entry at the same index as the ViewPager page is reloaded. An entry there that is not a
    // BaseRecyclerFragment fails the cast.
    BaseRecyclerFragment segment = (BaseRecyclerFragment) fragment.fragments.get(position);
    segment.reloadData();
    DrawerLayout drawerLayout = fragment.drawerLayout;
    LinearLayout leftDrawer = fragment.categoryHolder;

    if (drawerLayout.isDrawerOpen(leftDrawer)) {
      drawerLayout.closeDrawer(fragment.categoryHolder);
    }
  }

  @Override
  public void setCurrentSegment(Segment segment) {
  }
}

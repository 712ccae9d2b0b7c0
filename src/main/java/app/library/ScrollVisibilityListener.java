/*
 * Reacts to RecyclerView scroll events for several different screens, using mode to pick which
 * host type target is cast to and which behaviour runs. On downward scrolls (positive dy), most
 * branches show a scroll-to-top button or floating action button and restart a 3000 ms delayed
 * task on the host's handler. They then request the next page once the last item is visible and
 * the host is neither loading nor out of data. scrollOffset either accumulates scroll distance
 * (mode 2 and the default branch) or stays fixed as a per-event threshold that dy is compared
 * against. target must match the mode, or the cast throws ClassCastException.
 */
package app.library;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core3.AppUtils;

import com.bravemex.android.R;
import com.bravemex.android.library.LibraryNewspaperArticleFragment;
import com.bravemex.android.newspaper.NewspaperArticleByTagActivity;
import com.bravemex.android.newspaper.NewspaperArticleSearchActivity;
import com.bravemex.android.newspaper.NewspaperDaftarIsiActivity;
import com.bravemex.android.newspaper.NewspaperOnlineActivity;
import com.bravemex.android.newspaper.fragment.NewspaperBookmarkFragment;
import com.bravemex.android.newspaper.fragment.NewspaperOnlineArticleFragment;
import com.bravemex.android.newspaper.fragment.NewspaperOnlineFragment;
import com.bravemex.android.newspaper.fragment.NewspaperSegmentArticleFragment;
import com.bravemex.android.zine.fragment.ZinePublisherFragment;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    /**
     * Host screen whose fields and methods the chosen branch reads; its runtime type must match
     * mode.
     */
    public final Object target;
    /**
     * Running total of dy in mode 2 and the default branch. In all other modes it keeps the
     * constructor value and acts as the threshold that a single event's dy is compared against.
     */
    public int scrollOffset;
    // Selects which kind of host target is and so which branch onScrolled runs
    public final int mode;

    /**
     * Search screen constructor: mode 2 with the total starting at 0, so the to-top button appears
     * once the summed downward scroll passes the host's spacing.
     */
    public ScrollVisibilityListener(NewspaperArticleSearchActivity target) {
        this.target = target;
        this.scrollOffset = 0;
        this.mode = 2;
    }

    /**
     * Publisher screen constructor: selects mode 7, which falls to the default branch; the int
     * argument is not stored.
     */
    public ScrollVisibilityListener(ZinePublisherFragment target, int unused) {
        this.target = target;
        this.scrollOffset = 0;
        this.mode = 7;
    }

    /**
     * General constructor. For modes other than 2 and 7, offset is the per-event dy threshold; for
     * example, offset 0 makes any downward movement count.
     */
    public ScrollVisibilityListener(Object target, int offset, int mode) {
        this.target = target;
        this.scrollOffset = offset;
        this.mode = mode;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Every branch calls super.onScrolled first, then works only from dy; dx is never
        // consulted.
        switch (mode) {
            // Mode 0, library article list: only downward scrolls are handled, and upward or zero
            // scrolls do nothing.
            case 0:
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int prevSO = scrollOffset;
                    final LibraryNewspaperArticleFragment parent = (LibraryNewspaperArticleFragment) target;
                    // With threshold 0, a dy of 5 shows the button; with threshold 10, a dy of 5
                    // leaves the button alone while pagination is still checked.
                    if (dy > prevSO) {
                        if (parent.toTopButton.getVisibility() != View.VISIBLE) {
                            parent.toTopButton.startAnimation(AnimationUtils.loadAnimation(parent.getActivity(), R.anim.fade_in_smooth));
                            parent.toTopButton.setVisibility(View.VISIBLE);
                            parent.handler.postDelayed(parent.loadTask, 3000);
                        } else {
                            // While the button is already visible, removing before reposting keeps
                            // a single pending task and restarts the 3000 ms countdown on each
                            // qualifying scroll.
                            parent.handler.removeCallbacks(parent.loadTask);
                            parent.handler.postDelayed(parent.loadTask, 3000);
                        }
                    }
                    // Paging guard: skip while a page load is running or when the host has no more
                    // data.
                    if (!parent.loading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        // Bottom-reached test. For example, first visible 17 plus 3 attached
                        // children gives 20, which reaches an item count of 20 and triggers a
                        // load; with first visible 16 the sum is 19 and nothing loads.
                        if (firstVisibleItemPosition + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                            parent.loadingBottom.setVisibility(View.VISIBLE);
                            // The loading footer is shown before the request starts, and the
                            // host's offset is passed as the position to load from.
                            parent.loadPage(parent.offset);
                        }
                    }
                }
                break;
            // Mode 1, articles by tag: unlike mode 0, it also handles upward and zero scrolls.
            case 1: {
                super.onScrolled(recyclerView, dx, dy);
                int prevSO = scrollOffset;
                final NewspaperArticleByTagActivity parent = (NewspaperArticleByTagActivity) target;
                if (dy > 0) {
                    // A dy equal to the threshold still reports an article update, while the
                    // button logic below needs dy strictly greater.
                    if (dy >= prevSO) {
                        parent.onArticleUpdated();
                    }
                    if (dy > prevSO) {
                        if (parent.scrollToTopButton.isShown()) {
                            parent.mainHandler.removeCallbacks(parent.reloadTask);
                            parent.mainHandler.postDelayed(parent.reloadTask, 3000);
                        } else {
                            parent.scrollToTopButton.show();
                            parent.mainHandler.postDelayed(parent.reloadTask, 3000);
                        }
                    }
                    if (!parent.loading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        if (firstVisibleItemPosition + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                            parent.bottomLoadingView.setVisibility(View.VISIBLE);
                            parent.loadBookmarks(parent.offset);
                        }
                    }
                } else if (dy < -4 || dy <= prevSO) {
                    parent.setRefreshing(true);
                }
                break;
            }
            // Mode 2, search results: scrollOffset is updated before the direction check, so
            // upward scrolls reduce the total.
            case 2:
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                if (dy > 0) {
                    final NewspaperArticleSearchActivity parent = (NewspaperArticleSearchActivity) target;
                    // Example: with a spacing of 200 px, scrolls of 120 then 100 give a total of
                    // 220, so the second scroll shows the button. A later scroll up by 50 drops
                    // the total to 170.
                    if (scrollOffset > parent.getSpacingPx()) {
                        if (parent.getToTopButton().isShown()) {
                            parent.getHandler().removeCallbacks(parent.getActionRunnable());
                            parent.getHandler().postDelayed(parent.getActionRunnable(), 3000);
                        } else {
                            parent.getToTopButton().show();
                            parent.getHandler().postDelayed(parent.getActionRunnable(), 3000);
                        }
                    }

                    if (!parent.getLoading() && parent.getHasMore()) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        if (firstVisibleItemPosition + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                            if (!parent.getLoading()) {
                                parent.getBottomLoadingView().setVisibility(View.VISIBLE);
                                parent.loadSearchPage(parent.getOffset());
                            }
                        }
                    }
                }
                break;
            // Mode 3, table-of-contents screen: same flow as mode 0, but the fade-in uses the
            // host's context and paging calls loadIndex.
            case 3:
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int prevSO = scrollOffset;
                    final NewspaperDaftarIsiActivity parent = (NewspaperDaftarIsiActivity) target;
                    if (dy > prevSO) {
                        if (parent.scrollToTopButton.getVisibility() != View.VISIBLE) {
                            parent.scrollToTopButton.startAnimation(AnimationUtils.loadAnimation(parent.getContext(), R.anim.fade_in_smooth));
                            parent.scrollToTopButton.setVisibility(View.VISIBLE);
                            parent.mainHandler.postDelayed(parent.reloadTask, 3000);
                        } else {
                            parent.mainHandler.removeCallbacks(parent.reloadTask);
                            parent.mainHandler.postDelayed(parent.reloadTask, 3000);
                        }
                    }
                    if (!parent.loading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        if (firstVisibleItemPosition + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                            parent.bottomLoadingView.setVisibility(View.VISIBLE);
                            parent.loadIndex(parent.offset);
                        }
                    }
                }
                break;
            // Mode 4, bookmark fragment: parentCallback is optional, and each call through it is
            // skipped when it is null.
            case 4: {
                super.onScrolled(recyclerView, dx, dy);
                int prevSO = scrollOffset;
                final NewspaperBookmarkFragment parent = (NewspaperBookmarkFragment) target;
                if (dy > 0) {
                    if (dy >= prevSO) {
                        if (parent.parentCallback != null) {
                            parent.parentCallback.onArticleUpdated();
                        }
                    }
                    // With threshold 0, every downward step shows the navigation listener; hide
                    // runs only for a positive dy no larger than a positive threshold.
                    if (dy > prevSO) {
                        parent.navListener.show();
                    } else {
                        parent.navListener.hide();
                    }

                    if (!parent.loading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        if ((firstVisibleItemPosition + layoutManager.getChildCount()) >= layoutManager.getItemCount()) {
                            parent.bottomLoading.setVisibility(View.VISIBLE);
                            parent.loadBookmarks(parent.offset);
                        }
                    }
                } else if (dy < -4 || dy <= prevSO) {
                    if (parent.parentCallback != null) {
                        parent.parentCallback.setRefreshing(true);
                    }
                }
                break;
            }
            // Mode 5, online article fragment: the hosting screen is either
            // NewspaperOnlineActivity or a NewspaperOnlineFragment, chosen by getActivity() on
            // each event. The menus and fab are taken from that host.
            case 5: {
                super.onScrolled(recyclerView, dx, dy);
                int prevSO = scrollOffset;
                final NewspaperOnlineArticleFragment parent = (NewspaperOnlineArticleFragment) target;
                if (dy > 0) {
                    // A downward step above the threshold slides the filter or flying menu out
                    // with the exit animation, but only when the menu is not already gone.
                    if (dy > prevSO) {
                        if (parent.getActivity() instanceof NewspaperOnlineActivity) {
                            NewspaperOnlineActivity activity = parent.activity;
                            if (activity.filterMenu.getVisibility() != View.GONE) {
                                activity.filterMenu.startAnimation(AnimationUtils.loadAnimation(activity.getContext(), R.anim.exit_to_right));
                                activity.filterMenu.setVisibility(View.GONE);
                            }
                        } else {
                            NewspaperOnlineFragment fragment = parent.parentOnlineFragment;
                            if (fragment.flyingMenu.getVisibility() != View.GONE) {
                                fragment.flyingMenu.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.exit_to_right));
                                fragment.flyingMenu.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (dy > prevSO) {
                        // Reads fab visibility from whichever host is current; a visible fab only
                        // has its refresh task postponed by another 3000 ms.
                        Boolean shown = parent.getActivity() instanceof NewspaperOnlineActivity ?
                                parent.activity.fab.isShown() : parent.parentOnlineFragment.fab.isShown();

                        if (shown) {
                            parent.handler.removeCallbacks(parent.refreshTask);
                            parent.handler.postDelayed(parent.refreshTask, 3000);
                        } else {
                            if (parent.getActivity() instanceof NewspaperOnlineActivity) {
                                NewspaperOnlineActivity activity = parent.activity;
                                if (!activity.fab.isShown()) {
                                    activity.fab.show();
                                }
                            } else {
                                NewspaperOnlineFragment fragment = parent.parentOnlineFragment;
                                if (!fragment.fab.isShown()) {
                                    fragment.fab.show();
                                }
                            }

                            parent.handler.postDelayed(parent.refreshTask, 3000);
                        }
                    }
                    if (!parent.loading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        if (firstVisibleItemPosition + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                            parent.loadingBottomView.setVisibility(View.VISIBLE);
                            parent.loadPage(parent.offset);
                        }
                    }
                } else if (dy < -4 || dy <= prevSO) {
                    if (parent.getActivity() instanceof NewspaperOnlineActivity) {
                        parent.activity.toggleFlyingMenu();
                    } else {
                        parent.parentOnlineFragment.showFlyingMenu();
                    }
                }
                break;
            }
            // Mode 6, segment article fragment: visibility is judged by the parent article
            // fragment's fab, while the fade-in animation runs on the host's own toTopView.
            case 6:
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int prevSO = scrollOffset;
                    final NewspaperSegmentArticleFragment parent = (NewspaperSegmentArticleFragment) target;
                    if (dy > prevSO) {
                        if (!parent.parentArticleFragment.nsdFab.isShown()) {
                            parent.toTopView.startAnimation(AnimationUtils.loadAnimation(parent.getContext(), R.anim.fade_in_smooth));
                            if (!parent.parentArticleFragment.nsdFab.isShown()) {
                                parent.parentArticleFragment.nsdFab.show();
                            }
                            parent.handler.postDelayed(parent.refreshTask, 3000);
                        } else {
                            parent.handler.removeCallbacks(parent.refreshTask);
                            parent.handler.postDelayed(parent.refreshTask, 3000);
                        }
                    }
                    if (!parent.loading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        int visibleItemCount = 0;
                        int totalItemCount = 0;
                        // With no layout manager, both counts stay 0, so the load test depends
                        // only on the first visible position being at least 0.
                        if (layoutManager != null) {
                            visibleItemCount = layoutManager.getChildCount();
                            totalItemCount = layoutManager.getItemCount();
                        }
                        if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                            parent.loadingBottomView.setVisibility(View.VISIBLE);
                            parent.loadPage(parent.offset);
                        }
                    }
                }
                break;
            // Mode 7 and any other unlisted value land here and treat target as
            // ZinePublisherFragment. The layout manager must be a LinearLayoutManager, or the cast
            // throws.
            default: {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                final ZinePublisherFragment parent = (ZinePublisherFragment) target;
                if (dy > 0) {
                    if (!parent.loading && parent.hasMore) {
                        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        int totalItemCount = layoutManager.getItemCount();
                        int visibleItemCount = layoutManager.getChildCount();
                        if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                            // The current item count becomes the next page's starting position;
                            // for example, 20 loaded items request data from 20. No loading footer
                            // is shown in this branch.
                            parent.loadAzPage(totalItemCount);
                        }
                    }
                }
                break;
            }
        }
    }
}

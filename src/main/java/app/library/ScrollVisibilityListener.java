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

/**
 * Scroll listener shared by several list screens. The mode picks how target is cast and which
 * branch runs. A target of the wrong type for its mode fails with ClassCastException on the first
 * scroll.
 */
public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public final Object target;
    /**
     * Modes other than 2 and 7 treat this as a fixed per-event threshold on dy. Modes 2 and 7 add
     * each dy to it, so it becomes the net scrolled distance.
     */
    public int scrollOffset;
    // Selects which kind of host target is and so which branch onScrolled runs
    public final int mode;

    public ScrollVisibilityListener(NewspaperArticleSearchActivity target) {
        this.target = target;
        this.scrollOffset = 0;
        this.mode = 2;
    }

    /**
     * The int argument is ignored. It only gives this overload a distinct signature from the
     * generic constructor.
     */
    public ScrollVisibilityListener(ZinePublisherFragment target, int unused) {
        this.target = target;
        this.scrollOffset = 0;
        this.mode = 7;
    }

    /**
     * The caller supplies the mode, so it must match target's type. Any mode not handled by a case
     * falls through to the ZinePublisherFragment branch.
     */
    public ScrollVisibilityListener(Object target, int offset, int mode) {
        this.target = target;
        this.scrollOffset = offset;
        this.mode = mode;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (mode) {
            case 0:
                // Every branch calls the base implementation first, before any mode-specific
                // handling.
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int prevSO = scrollOffset;
                    final LibraryNewspaperArticleFragment parent = (LibraryNewspaperArticleFragment) target;
                    // Compares this event's delta with the threshold, not the total distance. With
                    // an offset of 10, dy 12 shows the button and dy 8 does not.
                    if (dy > prevSO) {
                        if (parent.scrollButton.getVisibility() != View.VISIBLE) {
                            parent.scrollButton.startAnimation(AnimationUtils.loadAnimation(parent.getActivity(), R.anim.fade_in_smooth));
                            parent.scrollButton.setVisibility(View.VISIBLE);
                            // Auto-hide is scheduled 3000 ms after the button first appears.
                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        } else {
                            // Cancelling before re-posting keeps a single pending hide, so
                            // continued scrolling pushes the hide back by 3000 ms.
                            parent.handler.removeCallbacks(parent.hideRunnable);
                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        }
                    }
                    if (!parent.isLoading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        // Loads the next page once the last item is on screen. For example, first
                        // visible 15 plus 5 children equals 20 items, which triggers.
                        if (firstVisibleItemPosition + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                            parent.loadingView.setVisibility(View.VISIBLE);
                            // The loading indicator is shown before the request starts. Only
                            // isLoading and hasMore prevent repeat calls while scrolling
                            // continues.
                            parent.loadMore(parent.page);
                        }
                    }
                }
                break;
            case 1: {
                super.onScrolled(recyclerView, dx, dy);
                int prevSO = scrollOffset;
                final NewspaperArticleByTagActivity parent = (NewspaperArticleByTagActivity) target;
                if (dy > 0) {
                    // Uses >=, unlike the strict > below, so dy equal to the threshold reports a
                    // scroll down without touching the button.
                    if (dy >= prevSO) {
                        parent.onScrollDown();
                    }
                    if (dy > prevSO) {
                        if (parent.fabButton.isShown()) {
                            parent.handler.removeCallbacks(parent.hideRunnable);
                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        } else {
                            parent.fabButton.m();
                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        }
                    }
                    if (!parent.isLoading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        if (firstVisibleItemPosition + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                            parent.loadingView.setVisibility(View.VISIBLE);
                            parent.loadMore(parent.page);
                        }
                    }
                } else if (dy < -4 || dy <= prevSO) {
                    parent.onScrollUp(true);
                }
                break;
            }
            case 2:
                super.onScrolled(recyclerView, dx, dy);
                // Accumulated before the dy check, so upward scrolls lower the total. It starts
                // from 0 when created through the search-activity constructor.
                scrollOffset += dy;
                if (dy > 0) {
                    final NewspaperArticleSearchActivity parent = (NewspaperArticleSearchActivity) target;
                    // The button is shown only after the net distance passes the host's threshold,
                    // not on a per-event delta.
                    if (scrollOffset > parent.scrollThreshold) {
                        if (parent.fabButton.isShown()) {
                            parent.handler.removeCallbacks(parent.hideRunnable);
                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        } else {
                            parent.fabButton.m();
                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        }
                    }

                    if (!parent.isLoading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        if (firstVisibleItemPosition + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                            if (!parent.isLoading) {
                                parent.loadingView.setVisibility(View.VISIBLE);
                                parent.loadMore(parent.page);
                            }
                        }
                    }
                }
                break;
            case 3:
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int prevSO = scrollOffset;
                    final NewspaperDaftarIsiActivity parent = (NewspaperDaftarIsiActivity) target;
                    if (dy > prevSO) {
                        if (parent.scrollButton.getVisibility() != View.VISIBLE) {
                            parent.scrollButton.startAnimation(AnimationUtils.loadAnimation(parent.getContext(), R.anim.fade_in_smooth));
                            parent.scrollButton.setVisibility(View.VISIBLE);
                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        } else {
                            parent.handler.removeCallbacks(parent.hideRunnable);
                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        }
                    }
                    if (!parent.isLoading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        if (firstVisibleItemPosition + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                            parent.loadingView.setVisibility(View.VISIBLE);
                            parent.loadMore(parent.page);
                        }
                    }
                }
                break;
            case 4: {
                super.onScrolled(recyclerView, dx, dy);
                int prevSO = scrollOffset;
                final NewspaperBookmarkFragment parent = (NewspaperBookmarkFragment) target;
                if (dy > 0) {
                    // dy equal to the threshold notifies parentCallback but also hides
                    // navListener, because the show below needs a strict >.
                    if (dy >= prevSO) {
                        if (parent.parentCallback != null) {
                            parent.parentCallback.onScrollDown();
                        }
                    }
                    if (dy > prevSO) {
                        parent.navListener.show();
                    } else {
                        parent.navListener.hide();
                    }

                    if (!parent.isLoading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        if ((firstVisibleItemPosition + layoutManager.getChildCount()) >= layoutManager.getItemCount()) {
                            parent.loadingView.setVisibility(View.VISIBLE);
                            parent.loadMore(parent.page);
                        }
                    }
                } else if (dy < -4 || dy <= prevSO) {
                    if (parent.parentCallback != null) {
                        parent.parentCallback.onScrollUp(true);
                    }
                }
                break;
            }
            case 5: {
                super.onScrolled(recyclerView, dx, dy);
                int prevSO = scrollOffset;
                final NewspaperOnlineArticleFragment parent = (NewspaperOnlineArticleFragment) target;
                if (dy > 0) {
                    if (dy > prevSO) {
                        // The host activity's type decides between onlineActivity and
                        // onlineFragment, so the chosen one must be non-null.
                        if (parent.getActivity() instanceof NewspaperOnlineActivity) {
                            NewspaperOnlineActivity activity = parent.onlineActivity;
                            // Hides the side panel with the exit animation only if it is still
                            // present. This avoids replaying the animation on every scroll event.
                            if (activity.sidePanel.getVisibility() != View.GONE) {
                                activity.sidePanel.startAnimation(AnimationUtils.loadAnimation(activity.getContext(), R.anim.exit_to_right));
                                activity.sidePanel.setVisibility(View.GONE);
                            }
                        } else {
                            NewspaperOnlineFragment fragment = parent.onlineFragment;
                            if (fragment.sidePanel.getVisibility() != View.GONE) {
                                fragment.sidePanel.startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.exit_to_right));
                                fragment.sidePanel.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (dy > prevSO) {
                        Boolean shown = parent.getActivity() instanceof NewspaperOnlineActivity ?
                                parent.onlineActivity.fabButton.isShown() : parent.onlineFragment.fabButton.isShown();

                        if (shown) {
                            parent.handler.removeCallbacks(parent.hideRunnable);
                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        } else {
                            if (parent.getActivity() instanceof NewspaperOnlineActivity) {
                                NewspaperOnlineActivity activity = parent.onlineActivity;
                                if (!activity.fabButton.isShown()) {
                                    activity.fabButton.m();
                                }
                            } else {
                                NewspaperOnlineFragment fragment = parent.onlineFragment;
                                if (!fragment.fabButton.isShown()) {
                                    fragment.fabButton.m();
                                }
                            }

                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        }
                    }
                    if (!parent.isLoading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        if (firstVisibleItemPosition + layoutManager.getChildCount() >= layoutManager.getItemCount()) {
                            parent.loadingView.setVisibility(View.VISIBLE);
                            parent.loadMore(parent.page);
                        }
                    }
                } else if (dy < -4 || dy <= prevSO) {
                    // The same host check decides which container receives the scroll-up
                    // notification.
                    if (parent.getActivity() instanceof NewspaperOnlineActivity) {
                        parent.onlineActivity.onScrollUp();
                    } else {
                        parent.onlineFragment.onScrollUp();
                    }
                }
                break;
            }
            case 6:
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    int prevSO = scrollOffset;
                    final NewspaperSegmentArticleFragment parent = (NewspaperSegmentArticleFragment) target;
                    if (dy > prevSO) {
                        // Visibility is read from articleFragment's button, while the fade
                        // animation runs on this fragment's scrollButton.
                        if (!parent.articleFragment.fabButton.isShown()) {
                            parent.scrollButton.startAnimation(AnimationUtils.loadAnimation(parent.getContext(), R.anim.fade_in_smooth));
                            if (!parent.articleFragment.fabButton.isShown()) {
                                parent.articleFragment.fabButton.m();
                            }
                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        } else {
                            parent.handler.removeCallbacks(parent.hideRunnable);
                            parent.handler.postDelayed(parent.hideRunnable, 3000);
                        }
                    }
                    if (!parent.isLoading && parent.hasMore) {
                        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        int visibleItemCount = 0;
                        int totalItemCount = 0;
                        // With no layout manager, both counts stay 0, so the load test depends
                        // only on the first visible position.
                        if (layoutManager != null) {
                            visibleItemCount = layoutManager.getChildCount();
                            totalItemCount = layoutManager.getItemCount();
                        }
                        if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                            parent.loadingView.setVisibility(View.VISIBLE);
                            parent.loadMore(parent.page);
                        }
                    }
                }
                break;
            default: {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulated before the dy check, the same as in mode 2, but never compared
                // against anything in this branch.
                scrollOffset += dy;
                final ZinePublisherFragment parent = (ZinePublisherFragment) target;
                if (dy > 0) {
                    if (!parent.isLoading && parent.hasMore) {
                        // Requires a LinearLayoutManager. Any other manager type fails the cast.
                        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = AppUtils.getFirstVisiblePosition(layoutManager);
                        int totalItemCount = layoutManager.getItemCount();
                        int visibleItemCount = layoutManager.getChildCount();
                        if (firstVisibleItemPosition + visibleItemCount >= totalItemCount) {
                            // Passes the current item count as the argument instead of a page
                            // number, and shows no loading view.
                            parent.loadMore(totalItemCount);
                        }
                    }
                }
                break;
            }
        }
    }
}

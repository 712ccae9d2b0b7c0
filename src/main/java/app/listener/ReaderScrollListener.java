/*
 * Drives paging and floating controls for six list screens from one RecyclerView scroll listener.
 * The constructor used fixes mode and host, and onScrolled casts host to the matching screen type.
 * Each event adds dy to a running offset and compares it with a limit to hide or show the to-top
 * button, flying menu or header, restarting a 3000 ms handler timer while scrolling down. On
 * downward scrolls with no load in flight and more data available, reaching the last item asks the
 * host for the next page, usually starting at the current item count.
 */
package app.listener;

import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.newspaper.NewspaperActivity;
import com.bravemex.android.newspaper.fragment.NewspaperFragment;
import com.bravemex.android.newspaper.fragment.NewspaperHistoryFragment;
import com.bravemex.android.zine.ZineActivity;
import com.bravemex.android.zine.ZinePublisherActivity;
import com.bravemex.android.zine.fragment.ZineFragment;
import com.bravemex.android.zine.fragment.ZineFragmentArticle;
import com.bravemex.android.zine.fragment.ZineSubscribedFragment;
import com.bravemex.android.zine.fragment.ZineTimelineFragment;

import app.calvanix.ZineFavDataSource;
import app.core3.AppUtils;
import app.core3.PrefUtil;

// Scroll listener handling RecyclerView pagination and showing/hiding UI on several screens
public final class ReaderScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Modes 0, 1, 4, 5 and the default keep the net dy sum here, with upward scrolls subtracting;
     * modes 2 and 3 instead store the 48dp limit in pixels.
     */
    public int scrolled;
    /**
     * The pixel limit for modes 0, 1, 4, 5 and the default; modes 2 and 3 use it as the net dy
     * sum, starting at zero.
     */
    public int threshold;
    /**
     * Cast in onScrolled without a type check, so its runtime type must match mode or a
     * ClassCastException is thrown on the first scroll.
     */
    public final Object host;
    /**
     * 0 newspaper list, 1 history, 2 publisher, 3 zine home, 4 zine article list, 5 subscribed
     * zines; any other value selects the timeline branch.
     */
    public final int mode;

    // Scroll behavior for the newspaper and zine list fragments; mode selects the screen
    public ReaderScrollListener(Fragment fragment, int threshold, int mode) {
        // mode may be 0, 1, 5 or another value, and the fragment must be the NewspaperFragment,
        // NewspaperHistoryFragment, ZineSubscribedFragment or ZineTimelineFragment that the
        // matching branch casts to.
        this.mode = mode;
        this.host = fragment;
        scrolled = 0;
        this.threshold = threshold;
    }

    // Scroll behavior for paginated zines in Zine publisher view
    public ReaderScrollListener(ZinePublisherActivity act) {
        // threshold stays at its default 0 and accumulates dy while scrolled holds the limit, so
        // the floating UI reacts once the list is more than 48dp from where the listener started.
        this.mode = 2;
        this.host = act;
        scrolled = AppUtils.dpToPx(48f);
    }

    // Scroll behavior for generic zines in Zine home view
    public ReaderScrollListener(ZineFragment frag) {
        this.mode = 3;
        this.host = frag;
        scrolled = AppUtils.dpToPx(48f);
    }

    // Scroll behavior for the zine article list
    public ReaderScrollListener(ZineFragmentArticle frag, int intersection) {
        this.mode = 4;
        this.host = frag;
        scrolled = 0;
        // intersection becomes the pixel limit that the running offset is compared with in case 4.
        this.threshold = intersection;
        AppUtils.dpToPx(48f);
    }

    // Accumulates the vertical scroll offset and reacts depending on the screen
    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        switch (this.mode) {
            case 0: {
                super.onScrolled(view, dx, dy);
                NewspaperFragment frag = (NewspaperFragment) this.host;

                // Net offset: with threshold 300, scrolls of +200 and +150 give 350, which hides
                // the menu, and a later -100 brings it back to 250.
                scrolled += dy;

                // Scrolling down
                if (dy > 0){
                    // Hide the bottom bar once the scroll amount reaches the threshold
                    if (this.scrolled >= this.threshold && frag.getHost() != null) {
                        // getHost() is cast to NewspaperActivity; the menu animates out only while
                        // it is not GONE, so repeated events past the limit do not replay the exit
                        // animation.
                        NewspaperActivity activity = (NewspaperActivity) frag.getHost();
                        if (activity.flyingMenu.getVisibility() != View.GONE) {
                            activity.flyingMenu.startAnimation(AnimationUtils.loadAnimation(activity.getContext(), R.anim.exit_to_right));
                            activity.flyingMenu.setVisibility(View.GONE);
                        }
                    }

                    // Reset 3s timer to refresh UI
                    if (this.scrolled > this.threshold && frag.getActivity() instanceof NewspaperActivity) {
                        // Reset UI visibilty clear timeout
                        if (!((NewspaperActivity) frag.getActivity()).toTopButton.isShown()) {
                            // The button is shown only while hidden and not on the excluded tab;
                            // e.g. with the preference "1" and tab 2 it appears, with tab 3 it
                            // stays hidden.
                            NewspaperActivity activity = (NewspaperActivity) frag.getActivity();
                            // The tab on which the menu stays hidden depends on the newspaper_subscribe preference
                            if ((PrefUtil.getString("newspaper_subscribe", "").equals("1")
                                    ? activity.viewPager.getCurrentItem() != 3
                                    : activity.viewPager.getCurrentItem() != 2) && !activity.toTopButton.isShown()) {
                                activity.toTopButton.show();
                            }
                        } else {
                            // Removing the pending runnable before the post below keeps a single
                            // countdown, so each event past the limit pushes refreshRunnable to
                            // 3000 ms after the latest scroll.
                            frag.handler.removeCallbacks(frag.refreshRunnable);
                        }

                        // The strict > test guarding this timer differs from the >= test for the
                        // menu, so at exactly the limit the menu hides but no timer is posted.
                        frag.handler.postDelayed(frag.refreshRunnable,3000);
                    }

                    // Now check and load more articles when reaching end of list
                    if (!frag.loading.get() && frag.hasMore.get()) {
                        RecyclerView.LayoutManager mgr = view.getLayoutManager();
                        int position = AppUtils.getFirstVisiblePosition(mgr);

                        // Visible child count and total item count from the layout manager
                        int lastPage = 0, totalPages = 0;

                        if (mgr != null) {
                            lastPage = mgr.getChildCount();
                            totalPages = mgr.getItemCount();
                        }

                        // Reaching end of list, request load next page
                        if (position + lastPage >= totalPages) {
                            // End test: first visible 15 plus 5 children reaches 20 items, so the
                            // next page is requested from getOffset(); with 14 it waits.
                            frag.loadNewspapers(frag.getOffset(), false);
                        }
                    }
                } else if (dy < -4 || this.scrolled <= this.threshold) {
                    // Reached on a faster upward scroll (dy below -4) or on any non-downward event
                    // within the limit; small upward moves far down the list leave the header
                    // alone.
                    frag.updateHeaderVisibility(true);
                }
                break;
            }
            case 1: {
                super.onScrolled(view, dx, dy);

                // History mode reads plain loading and hasMore fields and reports to
                // parentListener and parentCallback instead of showing a button itself.
                NewspaperHistoryFragment frag = (NewspaperHistoryFragment) this.host;
                this.scrolled += dy;

                // Scrolling down
                if (dy > 0){
                    // Every downward event at or past the limit calls onArticleUpdated, and
                    // parentListener may be null.
                    if (this.scrolled >= this.threshold) {
                        ArticleCallbacks listener = frag.parentListener;
                        if (listener != null) {
                            listener.onArticleUpdated();
                        }
                    }

                    // Check if the scroll amount exceeds the threshold
                    if (this.scrolled > this.threshold) {
                        // Evaluated on every downward event, so at exactly the limit
                        // parentCallback.hide() runs even though onArticleUpdated also fired.
                        frag.parentCallback.show();
                    } else {
                        frag.parentCallback.hide();
                    }

                    // Now check and load more articles when reaching end of list
                    if (!frag.loading && frag.hasMore) {
                        RecyclerView.LayoutManager mgr = view.getLayoutManager();
                        int position = AppUtils.getFirstVisiblePosition(mgr);

                        // Visible child count and total item count from the layout manager
                        int lastPage = 0, totalPages = 0;

                        if (mgr != null) {
                            lastPage = mgr.getChildCount();
                            totalPages = mgr.getItemCount();
                        }

                        // Reaching end of list, request load next page
                        if (position + lastPage >= totalPages) {
                            // The loading view is shown before loadPage, which starts from
                            // frag.loadOffset rather than the item count.
                            frag.loadingView.setVisibility(View.VISIBLE);
                            frag.loadPage(frag.loadOffset);
                        }
                    }
                } else if (dy < -4 /* Scroll up speed*/ || this.scrolled <= this.threshold) {
                    ArticleCallbacks listener = frag.parentListener;
                    if (listener != null) {
                        // Fast upward scrolls or a return to within the limit ask parentListener
                        // to show refreshing.
                        listener.setRefreshing(true);
                    }
                }
                break;
            }
            case 2: {
                // Zine publisher view scroll listener for floating UI
                this.threshold += dy;

                ZinePublisherActivity act = (ZinePublisherActivity) this.host;
                // Runs for either direction: being back within 48dp cancels the pending
                // menuRunnable and hides the to-top button.
                if (this.threshold <= this.scrolled) {
                    // Start of list
                    act.uiHandler.removeCallbacks(act.menuRunnable);
                    if (act.toTopButton.isShown()) {
                        act.toTopButton.hide();
                    }
                }

                if (dy > 0){
                    // Scrolling down
                    if (act.hasCategories && this.threshold >= this.scrolled) {
                        // Closes the END drawer on every downward event at or past the limit when
                        // the activity has categories.
                        act.zpDrawerLayout.closeDrawer(GravityCompat.END);
                    }

                    if (this.threshold > this.scrolled) {
                        // Reset UI visibilty clear timeout
                        if (!act.toTopButton.isShown()) {
                            // The first appearance fades in and starts the 3000 ms menuRunnable;
                            // when the button is already shown the timer is removed and posted
                            // again, so it fires 3000 ms after the last downward scroll.
                            act.toTopButton.show();
                            act.toTopButton.startAnimation(AnimationUtils.loadAnimation(act.getContext(), R.anim.fade_in));
                            act.uiHandler.postDelayed(act.menuRunnable,3000);
                        } else {
                            act.uiHandler.removeCallbacks(act.menuRunnable);
                            act.uiHandler.postDelayed(act.menuRunnable,3000);
                        }
                    }

                    // Now check and load more items when reaching end of list
                    if (!act.loading.get() && act.hasMore.get()) {
                        RecyclerView.LayoutManager lm = view.getLayoutManager();
                        int firstVisiblePosition = AppUtils.getFirstVisiblePosition(lm);
                        int visibleItemCount = 0;
                        int totalItemCount = 0;
                        if (lm != null) {
                            visibleItemCount = lm.getChildCount();
                            totalItemCount = lm.getItemCount();
                        }

                        // Reaching end of list, request load next page
                        if (firstVisiblePosition + visibleItemCount >= totalItemCount) {
                            // remaining is the item count minus act.monthCount; e.g. 30 items and
                            // a monthCount of 6 pass 24 to loadZines.
                            int remaining = totalItemCount - act.monthCount.get();
                            act.loadZines(remaining);
                        }
                    }
                } else {
                    // Scrolling up
                    // Show the category flying menu again
                    if (act.hasCategories && act.flyingMenuView.getVisibility() != View.VISIBLE && (dy < -10 || this.threshold <= this.scrolled)) {
                        // The else branch also takes dy == 0; the menu re-enters from the right
                        // only if hidden and the scroll was faster than 10px upward or the list is
                        // within the limit.
                        act.flyingMenuView.startAnimation(AnimationUtils.loadAnimation(act.getContext(), R.anim.enter_from_right));
                        act.flyingMenuView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 3: {
                // Zine home view scroll listener for floating UI
                this.threshold += dy;
                // threshold accumulates dy against the 48dp limit in scrolled, as in the publisher
                // branch, without calling super.onScrolled.
                ZineFragment frag = (ZineFragment) this.host;

                if (dy > 0) {
                    // Scrolling down

                    ZineFavDataSource listener = frag.getListener();
                    if (listener != null && listener.canLoadMore()) {
                        if (this.threshold >= this.scrolled) {
                            // reload() fires on each downward event at or past the limit while the
                            // listener can load more.
                            frag.getListener().reload();
                        }
                    }

                    if (this.threshold > this.scrolled) {
                        // Reset UI visibilty clear timeout
                        if (!((ZineActivity) frag.getActivity()).isBtnToTopShown()) {
                            ((ZineActivity) frag.getActivity()).showBtnToTop();
                        } else {
                            frag.getHandler().removeCallbacks(frag.getRefreshTask());
                        }

                        // Posted after both branches, so refreshTask is queued 3000 ms after each
                        // downward event past the limit.
                        frag.getHandler().postDelayed(frag.getRefreshTask(),3000);
                    }

                    // Now check and load more items when reaching end of list
                    if (!frag.getLoading() && frag.getHasMore()) {
                        RecyclerView.LayoutManager lm = view.getLayoutManager();
                        int firstVisiblePosition = AppUtils.getFirstVisiblePosition(lm);
                        int visibleItemCount = lm.getChildCount();
                        int totalItemCount = lm.getItemCount();

                        // Reaching end of list, request load next page
                        if (firstVisiblePosition + visibleItemCount >= totalItemCount) {
                            // loadPage receives the current item count as its start offset; e.g.
                            // 40 loaded items request items from 40.
                            frag.loadPage(totalItemCount);
                        }
                    }
                } else {
                    // Scrolling up

                    ZineFavDataSource listener = frag.getListener();
                    if (listener != null && !listener.canLoadMore()) {
                        if (dy < -10 || this.threshold <= this.scrolled) {
                            // Upward or zero dy sets the listener's loading flag only when the
                            // listener exists and cannot load more, and the scroll was faster than
                            // 10px upward or is within the limit.
                            frag.getListener().setLoading(true);
                        }
                    }
                }
                break;
            }
            case 4: {
                // Zine article view scroll listener for floating UI
                super.onScrolled(view, dx, dy);
                this.scrolled += dy;
                ZineFragmentArticle frag = (ZineFragmentArticle) this.host;

                if (this.scrolled <= this.threshold) {
                    // Start of list
                    frag.handler.removeCallbacks(frag.refreshRunnable);
                    // Within the limit, in either direction, the fragment's own toTopButton is set
                    // GONE and its pending refreshRunnable dropped, while the button shown further
                    // on is the activity's.
                    frag.toTopButton.setVisibility(View.GONE);
                }

                if (dy > 0){
                    // Scrolling down
                    ZineFavDataSource listener = frag.fragmentListener;

                    if (this.scrolled > this.threshold) {
                        // Reset UI visibilty clear timeout
                        if (!((ZineActivity) frag.requireActivity()).isBtnToTopShown()) {
                            ((ZineActivity) frag.requireActivity()).showBtnToTop();
                            // The timer starts on the first show and restarts when the button is
                            // already shown, so refreshRunnable runs 3000 ms after the latest
                            // downward scroll past the limit.
                            frag.handler.postDelayed(frag.refreshRunnable,3000);
                        } else {
                            frag.handler.removeCallbacks(frag.refreshRunnable);
                            frag.handler.postDelayed(frag.refreshRunnable,3000);
                        }
                    }

                    // Now check and load more items when reaching end of list
                    if (!frag.fetchStarted) {
                        // Paging is gated only by fetchStarted, with no has-more check, and
                        // loadFavArticles starts at the current item count.
                        RecyclerView.LayoutManager lm = view.getLayoutManager();
                        int firstVisiblePosition = AppUtils.getFirstVisiblePosition(lm);
                        int visibleItemCount = (lm != null) ? lm.getChildCount() : 0;
                        int totalItemCount = (lm != null) ? lm.getItemCount() : 0;

                        // Reaching end of list, request load next page
                        if (firstVisiblePosition + visibleItemCount >= totalItemCount) {
                            frag.loadFavArticles(totalItemCount);
                        }
                    }
                } else {
                    // Scrolling up
                    ZineFavDataSource listener = frag.fragmentListener;
                }

                break;
            }
            case 5: {
                // Subscribed zine list continuous scrolling
                super.onScrolled(view, dx, dy);
                this.scrolled += dy;

                ZineSubscribedFragment frag = (ZineSubscribedFragment) this.host;

                if (dy > 0){
                    // Scrolling down
                    if (this.scrolled > this.threshold) {
                        // The activity is checked for null and type before the cast, so a detached
                        // fragment skips the button and timer.
                        if (frag.getActivity() != null && frag.getActivity() instanceof ZineActivity) {
                            // Reset UI visibilty clear timeout
                            if (!((ZineActivity) frag.getActivity()).isBtnToTopShown()) {
                                ((ZineActivity) frag.getActivity()).showBtnToTop();
                                frag.getHandler().postDelayed(frag.getRefreshTask(),3000);
                            } else {
                                frag.getHandler().removeCallbacks(frag.getRefreshTask());
                                frag.getHandler().postDelayed(frag.getRefreshTask(),3000);
                            }
                        }
                    }

                    // Now check and load more items when reaching end of list
                    if (!frag.getLoading() && frag.getHasMore()) {
                        RecyclerView.LayoutManager lm = view.getLayoutManager();
                        int firstVisiblePosition = AppUtils.getFirstVisiblePosition(lm);
                        int visibleItemCount = (lm != null) ? lm.getChildCount() : 0;
                        int totalItemCount = (lm != null) ? lm.getItemCount() : 0;

                        // Reaching end of list, request load next page
                        if (firstVisiblePosition + visibleItemCount >= totalItemCount) {
                            frag.loadPage(totalItemCount);
                        }

                        // This reload check sits inside the paging guard, so it runs only while
                        // not loading with more available, whether or not the end was reached.
                        ZineFavDataSource listener = frag.getListener();
                        if (listener != null && listener.canLoadMore()) {
                            if (this.scrolled >= this.threshold) {
                                frag.getListener().reload();
                            }
                        }
                    }
                } else {
                    // Scrolling up
                    if (frag.getListener() == null || !frag.getListener().canLoadMore()) {
                        ZineFavDataSource listener = frag.getListener();
                        if (listener != null) {
                            // In effect this needs a listener that cannot load more; a faster
                            // upward scroll (dy below -4) or being within the limit sets its
                            // loading flag.
                            if (dy < -4 || this.scrolled <= this.threshold) {
                                listener.setLoading(true);
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Zine timeline scroll listener for floating UI
                super.onScrolled(view, dx, dy);
                this.scrolled += dy;
                // Any mode outside 0 to 5 lands here and casts host to ZineTimelineFragment;
                // getActivity() is cast to ZineActivity directly.
                ZineTimelineFragment frag = (ZineTimelineFragment) this.host;

                if (dy > 0){
                    // Scrolling down
                    if (this.scrolled > this.threshold) {
                        // Reset UI visibilty clear timeout
                        if (!((ZineActivity) frag.getActivity()).isBtnToTopShown()) {
                            ((ZineActivity) frag.getActivity()).showBtnToTop();
                            frag.getHandler().postDelayed(frag.getDelayedRunnable(),3000);
                        } else {
                            frag.getHandler().removeCallbacks(frag.getDelayedRunnable());
                            frag.getHandler().postDelayed(frag.getDelayedRunnable(),3000);
                        }
                    }

                    // Now check and load more items when reaching end of list
                    if (!frag.isLoading() && frag.getHasMore()) {
                        RecyclerView.LayoutManager lm = view.getLayoutManager();
                        int firstVisiblePosition = AppUtils.getFirstVisiblePosition(lm);
                        int visibleItemCount = (lm != null) ? lm.getChildCount() : 0;
                        int totalItemCount = (lm != null) ? lm.getItemCount() : 0;

                        // Reaching end of list, request load next page
                        if (firstVisiblePosition + visibleItemCount >= totalItemCount) {
                            // The false argument is passed through to loadPage along with the
                            // current item count.
                            frag.loadPage(totalItemCount, false);
                        }

                        ZineFavDataSource listener = frag.getActivityListener();
                        if (listener != null && listener.canLoadMore()) {
                            if (this.scrolled >= this.threshold) {
                                // reload() goes through the activity listener under the same
                                // conditions as in mode 5.
                                frag.getActivityListener().reload();
                            }
                        }
                    }
                } else {
                    // Scrolling up
                    if (frag.getActivityListener() == null || !frag.getActivityListener().canLoadMore()) {
                        ZineFavDataSource listener = frag.getActivityListener();
                        if (listener != null) {
                            // Mirrors mode 5's upward handling, using the activity listener.
                            if (dy < -4 || this.scrolled <= this.threshold) {
                                listener.setLoading(true);
                            }
                        }
                    }
                }

                break;
            }
        }
    }
}

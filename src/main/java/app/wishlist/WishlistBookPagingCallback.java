/*
 * Supplies EndlessScrollListener with counts and flags read from WishlistBookFragment and turns
 * next-page requests into fragment loads. All paging state lives in the fragment, which this
 * object only reads and updates.
 */
package app.wishlist;

import app.util2.EndlessScrollListener;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.wishlist.WishlistBookFragment;

/**
 * Paging for the book tab: page += 48; loadPage(page).
 * isLastPage returns {@code loading}; isLoading2 returns {@code !hasMore};
 * getTotalPageCount returns adapter.getItemCount().
 */
public final class WishlistBookPagingCallback extends EndlessScrollListener {

    public final WishlistBookFragment fragment;

    public WishlistBookPagingCallback(WishlistBookFragment fragment, RecyclerView.LayoutManager lm) {
        super(lm);
        this.fragment = fragment;
    }

    @Override public int getTotalPageCount() {
        // This is the adapter's item total, not a number of pages.
        return fragment.getAdapter().getItemCount();
    }

    @Override public boolean isLastPage() {
        return fragment.getLoading();
    }

    @Override public boolean isLoading2() {
        return !fragment.getHasMore();
    }

    @Override public void loadNextPage() {
        WishlistBookFragment f = fragment;
        // The load is skipped only when a load is running and nothing more remains.
        if (!f.getLoading() || f.getHasMore()) {
            // The page is stored before loadPage, so the fragment and the call agree: from page 0
            // the calls are loadPage(48), then loadPage(96).
            f.setPage(f.getPage() + 48);
            f.loadPage(f.getPage());
        }
    }

    @Override public void onToolbarVisibilityChanged(boolean visible) {
        WishlistBookFragment f = fragment;
        if (visible) f.getActivityListener().hide();
        else f.getActivityListener().show();
    }
}

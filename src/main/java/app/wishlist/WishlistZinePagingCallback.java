/*
 * Supplies EndlessScrollListener with counts and flags from WishlistZineFragment and turns
 * next-page requests into loads at a growing offset. The fragment owns all paging state.
 */
package app.wishlist;

import app.util2.EndlessScrollListener;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.wishlist.WishlistZineFragment;

/**
 * Paging for the zine tab: offset += 48; loadPage(offset).
 * isLastPage returns {@code isLoading}; isLoading2 returns {@code !hasMore}.
 */
public final class WishlistZinePagingCallback extends EndlessScrollListener {

    public final WishlistZineFragment fragment;

    public WishlistZinePagingCallback(WishlistZineFragment fragment, RecyclerView.LayoutManager lm) {
        super(lm);
        this.fragment = fragment;
    }

    @Override public int getTotalPageCount() {
        // The count is the adapter's item total, not a number of pages.
        return fragment.getAdapter().getItemCount();
    }

    @Override public boolean isLastPage() {
        return fragment.isLoading();
    }

    @Override public boolean isLoading2() {
        return !fragment.getHasMore();
    }

    @Override public void loadNextPage() {
        WishlistZineFragment f = fragment;
        // Loading proceeds unless a load is running and no more items remain; offset 0 becomes 48
        // before loadPage(48) is called.
        if (!f.isLoading() || f.getHasMore()) {
            f.setOffset(f.getOffset() + 48);
            f.loadPage(f.getOffset());
        }
    }

    @Override public void onToolbarVisibilityChanged(boolean visible) {
        WishlistZineFragment f = fragment;
        if (visible) f.getListener().hide();
        else f.getListener().show();
    }
}

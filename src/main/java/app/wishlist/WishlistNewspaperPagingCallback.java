/*
 * Feeds EndlessScrollListener with counts and flags from WishlistNewspaperFragment and turns
 * next-page requests into offset loads. The fragment keeps its loading and more-available flags in
 * holders read through get(), and this object only reads and updates them.
 */
package app.wishlist;

import app.util2.EndlessScrollListener;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.wishlist.WishlistNewspaperFragment;

/**
 * Paging for the newspaper tab.
 * Same shape as the book callback; offset += 48; loadPage(offset).
 */
public final class WishlistNewspaperPagingCallback extends EndlessScrollListener {

    public final WishlistNewspaperFragment fragment;

    public WishlistNewspaperPagingCallback(WishlistNewspaperFragment fragment, RecyclerView.LayoutManager lm) {
        super(lm);
        this.fragment = fragment;
    }

    @Override public int getTotalPageCount() {
        return fragment.getAdapter().getItemCount();
    }

    @Override public boolean isLastPage() {
        // isLastPage reports the loading flag itself, and isLoading2 reports the inverse of the
        // more-available flag.
        return fragment.isLoading().get();
    }

    @Override public boolean isLoading2() {
        return !fragment.getHasMore().get();
    }

    @Override public void loadNextPage() {
        WishlistNewspaperFragment f = fragment;
        // The load is skipped only while one runs and nothing more remains; from offset 48 the
        // next call is loadPage(96).
        if (!f.isLoading().get() || f.getHasMore().get()) {
            f.setOffset(f.getOffset() + 48);
            f.loadPage(f.getOffset());
        }
    }

    @Override public void onToolbarVisibilityChanged(boolean visible) {
        WishlistNewspaperFragment f = fragment;
        if (visible) f.getListener().hide();
        else f.getListener().show();
    }
}

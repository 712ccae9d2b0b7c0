package app.wishlist;

import app.util2.EndlessScrollListener;

import androidx.recyclerview.widget.C0_2;

import com.bravemex.android.wishlist.WishlistZineFragment;

/**
 * Paging for the zine tab: offset += 48; loadPage(offset).
 * isLastPage returns {@code isLoading}; isLoading2 returns {@code !hasMore}.
 */
public final class WishlistZinePagingCallback extends EndlessScrollListener {

    public final WishlistZineFragment fragment;

    public WishlistZinePagingCallback(WishlistZineFragment fragment, C0_2 lm) {
        super(lm);
        this.fragment = fragment;
    }

    @Override public int getTotalPageCount() {
        return fragment.adapter.getItemCount();
    }

    @Override public boolean isLastPage() {
        // Reads the isLoading field on every call.
        return fragment.isLoading;
    }

    @Override public boolean isLoading2() {
        return !fragment.hasMore;
    }

    @Override public void loadNextPage() {
        WishlistZineFragment f = fragment;
        // Skips only when isLoading is true and hasMore is false.
        if (!f.isLoading || f.hasMore) {
            // offset grows before the call: 0 → 48 → 96, so the first load asks for 48.
            f.loadPage(f.offset += 48);
        }
    }

    @Override public void onToolbarVisibilityChanged(boolean visible) {
        WishlistZineFragment f = fragment;
        // true hides the listener and false shows it.
        if (visible) f.listener.hide();
        else f.listener.show();
    }
}

package app.wishlist;

import com.bravemex.android.wishlist.WishlistActivity;

/**
 * Runnable posted after scrolling to the top; every mode calls the same
 * method on the activity's to-top button.
 */
public final class WishlistRefreshRunnable implements Runnable {

    public final WishlistActivity activity;
    public final int mode;

    public WishlistRefreshRunnable(WishlistActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override public void run() {
        // Both branches call the same method, so mode changes nothing here. Posted through
        // View.postDelayed, so it runs on the main thread.
        switch (mode) {
            case 0: activity.toTopButton.hide(); break;
            default: activity.toTopButton.hide(); break;
        }
    }
}

// Placeholder until HOME brings com/bravemex/android/wishlist/WishlistActivity.kt
package com.bravemex.android.wishlist;

public class WishlistActivity extends android.app.Activity {
}

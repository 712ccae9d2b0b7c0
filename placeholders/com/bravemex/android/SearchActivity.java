// Placeholder until HOME brings com/bravemex/android/SearchActivity.kt
package com.bravemex.android;

public class SearchActivity extends android.app.Activity {
}

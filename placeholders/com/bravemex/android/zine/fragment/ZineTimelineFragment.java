// Placeholder until ZINE brings com/bravemex/android/zine/fragment/ZineTimelineFragment.kt
package com.bravemex.android.zine.fragment;

public class ZineTimelineFragment extends androidx.fragment.app.Fragment {
    public app.catalog.ui.ZineGridAdapter getZineAdapter() {
        return null;
    }
}

// Placeholder until ZINE brings com/bravemex/android/zine/fragment/ZineSubscribedFragment.kt
package com.bravemex.android.zine.fragment;

public class ZineSubscribedFragment extends androidx.fragment.app.Fragment {
    public app.catalog.ui.ZineGridAdapter getAdapter() {
        return null;
    }

    public void reloadData() {
    }
}

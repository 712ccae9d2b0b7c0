// Placeholder until ZINE brings com/bravemex/android/zine/fragment/ZineFavFragment.kt
package com.bravemex.android.zine.fragment;

public class ZineFavFragment extends androidx.fragment.app.Fragment {
    public app.catalog.ui.ZineGridAdapter getAdapter() {
        return null;
    }

    public void reloadData() {
    }
}

// Placeholder until NEWS brings com.bravemex.android.newspaper.fragment.NewspaperHistoryFragment
package com.bravemex.android.newspaper.fragment;

import androidx.fragment.app.Fragment;

public class NewspaperHistoryFragment extends Fragment {
    public boolean articleFragment;

    public void loadPage(int page) {
    }
}

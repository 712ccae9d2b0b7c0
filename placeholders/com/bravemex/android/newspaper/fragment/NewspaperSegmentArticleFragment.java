// Placeholder until NEWS brings com/bravemex/android/newspaper/fragment/NewspaperSegmentArticleFragment.java
package com.bravemex.android.newspaper.fragment;

public class NewspaperSegmentArticleFragment extends androidx.fragment.app.Fragment {
    public NewspaperArticleFragment parentArticleFragment;

    public final void reloadData() {
    }

    public final void loadPage(int page) {
    }
}

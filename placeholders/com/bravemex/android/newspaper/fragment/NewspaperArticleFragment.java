// Placeholder until NEWS brings com/bravemex/android/newspaper/fragment/NewspaperArticleFragment.java
package com.bravemex.android.newspaper.fragment;

public class NewspaperArticleFragment extends androidx.fragment.app.Fragment {
    public com.google.android.material.floatingactionbutton.FloatingActionButton nsdFab;
}

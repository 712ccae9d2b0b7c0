// Placeholder until NEWS brings com/bravemex/android/newspaper/fragment/NewspaperAboutFragment.java
package com.bravemex.android.newspaper.fragment;

public class NewspaperAboutFragment extends androidx.fragment.app.Fragment {
    public android.widget.TextView summaryText;
    public android.view.View summaryLayout;
}

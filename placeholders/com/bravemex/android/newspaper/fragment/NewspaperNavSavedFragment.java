// Placeholder until NEWS brings com/bravemex/android/newspaper/fragment/NewspaperNavSavedFragment.java
package com.bravemex.android.newspaper.fragment;

public class NewspaperNavSavedFragment extends androidx.fragment.app.Fragment {
    public com.google.android.material.floatingactionbutton.FloatingActionButton fab;
}

// Placeholder until NEWS brings com/bravemex/android/newspaper/fragment/NewspaperOnlineFragment.java
package com.bravemex.android.newspaper.fragment;

public class NewspaperOnlineFragment extends androidx.fragment.app.Fragment {
}

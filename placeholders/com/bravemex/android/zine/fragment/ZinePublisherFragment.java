// Placeholder until ZINE brings com/bravemex/android/zine/fragment/ZinePublisherFragment.java
package com.bravemex.android.zine.fragment;

public class ZinePublisherFragment extends androidx.fragment.app.Fragment {
}

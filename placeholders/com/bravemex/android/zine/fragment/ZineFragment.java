// Placeholder until ZINE brings com/bravemex/android/zine/fragment/ZineFragment.kt
package com.bravemex.android.zine.fragment;

public class ZineFragment extends androidx.fragment.app.Fragment {
}

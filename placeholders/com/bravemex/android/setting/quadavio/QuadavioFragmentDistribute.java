// Placeholder until ACC brings com/bravemex/android/setting/quadavio/QuadavioFragmentDistribute.java
package com.bravemex.android.setting.quadavio;

public class QuadavioFragmentDistribute extends androidx.fragment.app.Fragment {
    public final void fetchData() {
    }
}

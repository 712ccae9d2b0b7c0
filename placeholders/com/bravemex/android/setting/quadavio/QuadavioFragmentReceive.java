// Placeholder until ACC brings com/bravemex/android/setting/quadavio/QuadavioFragmentReceive.java
package com.bravemex.android.setting.quadavio;

public class QuadavioFragmentReceive extends androidx.fragment.app.Fragment {
    public final void fetchData() {
    }
}

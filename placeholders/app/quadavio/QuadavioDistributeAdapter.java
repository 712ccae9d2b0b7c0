// Placeholder until ACC brings app/quadavio/QuadavioDistributeAdapter.java
package app.quadavio;

import androidx.fragment.app.Fragment;

public final class QuadavioDistributeAdapter {
    public final Fragment fragment;

    public QuadavioDistributeAdapter(Fragment fragment) {
        this.fragment = fragment;
    }
}

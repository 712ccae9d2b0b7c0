// Placeholder until NEWS brings com/bravemex/android/newspaper/fragment/NewspaperFragment.kt
package com.bravemex.android.newspaper.fragment;

public class NewspaperFragment extends androidx.fragment.app.Fragment {
    public static NewspaperFragment newInstance(int type) {
        return new NewspaperFragment();
    }
    public app.newspaper.NewspaperAdapter3 adapter;
    public int offset;
    public final void loadNewspapers(int ofs, boolean byDate) {
    }
    public final void setLayoutFullCover(boolean fullCover) {
    }
}

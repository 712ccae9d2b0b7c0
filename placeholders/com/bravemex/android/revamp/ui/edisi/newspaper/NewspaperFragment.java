// Placeholder until NEWS brings com/bravemex/android/revamp/ui/edisi/newspaper/NewspaperFragment (missing in the first commit)
package com.bravemex.android.revamp.ui.edisi.newspaper;

public class NewspaperFragment extends androidx.fragment.app.Fragment {
    public static void startRefresh(NewspaperFragment fragment) {
    }

    public static void handleLoadState(NewspaperFragment fragment, app.newspaper2.NewspaperPagingAdapter adapter, androidx.paging.CombinedLoadStates state) {
    }

    public androidx.paging.PagingDataAdapter getAdapter() {
        return null;
    }
}

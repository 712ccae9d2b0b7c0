// Placeholder until ALV1 brings com/bravemex/android/revamp/ui/library/fragment/pustaka/alvinor/LibraryAlvinorFragment.kt
package com.bravemex.android.revamp.ui.library.fragment.pustaka.alvinor;

import app.library.lastread.LastReadAdapter;
import com.bravemex.android.revamp.entity.WelbeTec;

public class LibraryAlvinorFragment extends androidx.fragment.app.Fragment implements welbetec.listener.WelbeTecListener, app.library.lastread.ViewListener {
    public LastReadAdapter adapter;

    public LastReadAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onViewBound(android.view.View view) {
    }

    @Override
    public void onInsert(WelbeTec welbeTec) {
    }

    @Override
    public void onUpdate(WelbeTec welbeTec) {
    }

    @Override
    public void onDelete(WelbeTec welbeTec) {
    }

    @Override
    public void onRefresh(WelbeTec welbeTec) {
    }
}

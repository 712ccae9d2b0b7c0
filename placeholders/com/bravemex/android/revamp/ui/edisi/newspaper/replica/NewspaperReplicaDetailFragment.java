// Placeholder until NEWS brings com/bravemex/android/revamp/ui/edisi/newspaper/replica/NewspaperReplicaDetailFragment.kt
package com.bravemex.android.revamp.ui.edisi.newspaper.replica;

import app.binding.NewspaperReplicaDetailBinding;

public class NewspaperReplicaDetailFragment extends androidx.fragment.app.Fragment {
    public NewspaperReplicaDetailBinding binding;
    public boolean downloadStarted;

    public final void loadNewspaperDetail() {
    }
}

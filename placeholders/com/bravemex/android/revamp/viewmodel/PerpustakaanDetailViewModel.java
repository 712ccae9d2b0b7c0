// Placeholder until ALV1 brings com/bravemex/android/revamp/viewmodel/PerpustakaanDetailViewModel.kt
package com.bravemex.android.revamp.viewmodel;

import androidx.lifecycle.LiveData;

public class PerpustakaanDetailViewModel {
    public LiveData<Object> getPerpustakaanCollectionDetail() {
        return null;
    }
}

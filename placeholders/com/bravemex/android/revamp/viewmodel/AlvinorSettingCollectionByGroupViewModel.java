// Placeholder until ALV2 brings com/bravemex/android/revamp/viewmodel/AlvinorSettingCollectionByGroupViewModel.kt
package com.bravemex.android.revamp.viewmodel;

public class AlvinorSettingCollectionByGroupViewModel {
    public boolean hasChanged;

    public void onEvent(AlvinorSettingCollectionByGroupEvent event) {
    }

    public final void load() {
    }
}

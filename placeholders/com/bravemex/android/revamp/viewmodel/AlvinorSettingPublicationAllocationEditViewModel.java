// Placeholder until ALV2 brings com/bravemex/android/revamp/viewmodel/AlvinorSettingPublicationAllocationEditViewModel.kt
package com.bravemex.android.revamp.viewmodel;

public class AlvinorSettingPublicationAllocationEditViewModel {
    public void onEvent(AlvinorSettingPublicationAllocationEditEvent event) {
    }
}

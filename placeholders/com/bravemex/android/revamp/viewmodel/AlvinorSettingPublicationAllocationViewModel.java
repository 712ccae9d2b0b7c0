// Placeholder until ALV2 brings com/bravemex/android/revamp/viewmodel/AlvinorSettingPublicationAllocationViewModel.kt
package com.bravemex.android.revamp.viewmodel;

public class AlvinorSettingPublicationAllocationViewModel {
    public void onEvent(AlvinorSettingPublicationAllocationEvent event) {
    }
}

// Placeholder until ACC brings com/bravemex/android/revamp/viewmodel/VentureSettingViewModel.kt
package com.bravemex.android.revamp.viewmodel;

public class VentureSettingViewModel {
    public void deleteFriend(long id) {
    }
}

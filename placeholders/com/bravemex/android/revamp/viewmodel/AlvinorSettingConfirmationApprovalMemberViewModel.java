// Placeholder until ALV2 brings com/bravemex/android/revamp/viewmodel/AlvinorSettingConfirmationApprovalMemberViewModel.kt
package com.bravemex.android.revamp.viewmodel;

public class AlvinorSettingConfirmationApprovalMemberViewModel {
    public void onEvent(AlvinorSettingConfirmationApprovalMemberEvent event) {
    }
}

// Placeholder until ACC brings com/bravemex/android/revamp/viewmodel/ProfileViewModel.kt
package com.bravemex.android.revamp.viewmodel;

public class ProfileViewModel {
    public boolean requireVerify() {
        return false;
    }
    
    public com.bravemex.android.revamp.entity.Profile getMember() {
        return null;
    }
    
    public void updateAccount() {
    }
}

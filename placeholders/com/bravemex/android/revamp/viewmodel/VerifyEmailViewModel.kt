// Placeholder until ACC brings com/bravemex/android/revamp/viewmodel/VerifyEmailViewModel.kt
package com.bravemex.android.revamp.viewmodel

class VerifyEmailViewModel {
    fun onEvent(event: VerifyEmailEvent) {
    }
}

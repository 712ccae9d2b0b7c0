// Placeholder until ACC brings com/bravemex/android/revamp/viewmodel/NotificationViewModel.kt
package com.bravemex.android.revamp.viewmodel

class NotificationViewModel {
    fun onEvent(event: NotificationEvent) {}
}

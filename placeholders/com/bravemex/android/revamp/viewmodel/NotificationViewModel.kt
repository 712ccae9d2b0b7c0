// Placeholder until ACC brings com/bravemex/android/revamp/viewmodel/NotificationViewModel.kt
package com.bravemex.android.revamp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NotificationViewModel {
    val notificationListLiveData: LiveData<Any> = MutableLiveData()

    fun onEvent(event: NotificationEvent) {}
}

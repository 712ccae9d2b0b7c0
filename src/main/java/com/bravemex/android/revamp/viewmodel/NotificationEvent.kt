/*
 * Requests that NotificationViewModel.onEvent maps to loaders; LoadNotification defaults to
 * channel type 20.
 */
package com.bravemex.android.revamp.viewmodel

sealed class NotificationEvent {

    class MarkAsRead(val notificationId: Int, val itemId: Long) :
        NotificationEvent()

    data class LoadNotification(val cannelTypeId: Int = 20) :
        NotificationEvent()

    object LoadChannel : NotificationEvent()
    object DoUnseen : NotificationEvent()
}

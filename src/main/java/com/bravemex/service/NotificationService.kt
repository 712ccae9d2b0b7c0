/*
 * Receives Firebase Cloud Messaging callbacks. Data messages for a logged-in member go to
 * ActionRunnable with action code 14, run synchronously on the callback thread. A rotated token is
 * POSTed to the server through ApiTask. The companion exposes a shared NotificationHelper and a
 * mutable notification id to Java callers as static fields.
 */
package com.bravemex.service

import app.callbacks.ActionRunnable
import app.core.Utils2
import app.download3.EmptyApiCallback
import app.download3.NotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bravemex.net.ApiTask
import com.bravemex.util.MyConfig
import com.bravemex.util.MyMember
import logging.Logger

class NotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.log("got remote message received.")
        if (!MyMember.isLoggedIn()) return
        val map = remoteMessage.data
        // Notification-only messages carry an empty data map and are dropped here.
        if (!map.isEmpty()) {
            ActionRunnable(14, map, this).run()
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val t = ApiTask(EmptyApiCallback(), "firebase-token")
        // The token is sent as a single form field, and the request URL is BASE_API_URL followed
        // by "/firebase-token".
        t.setPost("firebase_token=$token")
        t.execute(Utils2.concatStrings(MyConfig.BASE_API_URL, "/firebase-token"))
    }

    companion object {
        @JvmField
        val helper = NotificationHelper()
        @JvmField
        var notificationId = 0
    }
}

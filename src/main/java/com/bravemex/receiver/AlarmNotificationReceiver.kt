/*
 * Handles a broadcast by doing work only for a logged-in member. It asks LibraryApi for the
 * download list with arguments 0 and 50 over a fresh Retrofit instance, then hands the result to
 * ResultObserver. It also fills a notification builder on the "default" channel; when no member is
 * logged in, nothing happens.
 */
package com.bravemex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import api.ApiClient
import app.library.data.LibraryApi
import app.main.ResultObserver
import com.bravemex.util.MyMember
import io.reactivex.schedulers.Schedulers
import androidx.core.app.NotificationCompat

class AlarmNotificationReceiver : BroadcastReceiver() {
    var notificationBuilder: NotificationCompat.Builder? = null
    override fun onReceive(context: Context, intent: Intent?) {
        if (MyMember.isLoggedIn()) {
            val api = ApiClient.createRetrofit().create(
                LibraryApi::class.java
            )
            api.fetchDownloadList(
                0, 50
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(ResultObserver(context, 1))
            notificationBuilder = NotificationCompat.Builder(context, "default")
            notificationBuilder!!.setContentTitle("Unduh Edisi")
            notificationBuilder!!.setContentText("Persiapan Unduh edisi...")
        }
    }
}

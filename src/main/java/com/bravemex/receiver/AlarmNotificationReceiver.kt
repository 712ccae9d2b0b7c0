package com.bravemex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import api.ApiClient
import app.library.data.LibraryApi
import app.main.ResultObserver
import com.bravemex.util.MyMember
import io.reactivex.schedulers.Schedulers
import P.y_2

class AlarmNotificationReceiver : BroadcastReceiver() {
    var notificationBuilder: y_2? = null
    override fun onReceive(context: Context, intent: Intent?) {
        // The download list is fetched only for a logged-in member.
        if (MyMember.isLoggedIn()) {
            val api = ApiClient.createRetrofit().create(
                LibraryApi::class.java
            )
            // Asks for the first 50 download entries (offset 0, limit 50); ResultObserver gets the
            // result on a computation thread.
            api.fetchDownloadList(
                0, 50
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribe(ResultObserver(context, 1))
            notificationBuilder = y_2(context, "default")
            notificationBuilder!!.e = y_2.b("Unduh Edisi")
            notificationBuilder!!.c("Persiapan Unduh edisi...")
        }
    }
}

package app.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core3.NotificationHelper

/**
 * Receiver of the download progress broadcasts ("com.bravemex.progress"); kind 20 shows each
 * edition's progress in the download notification of the NotificationHelper it was made for.
 */
class IndexedTask(val target: Any, val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val helper = target as NotificationHelper
        val builder = helper.builder ?: return
        val progress = (intent.extras?.get("progress") as? Number)?.toInt() ?: 0
        builder.setContentTitle(intent.getStringExtra("title"))
            .setContentText("$progress%")
            .setProgress(100, progress, false)
            .setOngoing(progress < 100)
        val id = (intent.extras?.get("id") as? Number)?.toInt() ?: 0
        helper.notificationManager.notify(id, builder.build())
    }
}

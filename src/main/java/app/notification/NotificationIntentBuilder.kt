package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder

/**
 * The screens a notification tap opens, in order: the first at the bottom of the back stack, the
 * last on top.
 */
class NotificationIntentBuilder(private val context: Context) {
    val intents = ArrayList<Intent>()

    fun addIntent(intent: Intent) {
        intents.add(intent)
    }

    fun buildPendingIntent(): PendingIntent? {
        val stack = TaskStackBuilder.create(context)
        for (intent in intents) stack.addNextIntent(intent)
        return stack.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}

package app.intent

import android.content.Intent

object IoUtils {
    /** The intent, started as a new task. */
    @JvmStatic
    fun newTaskIntent(intent: Intent): Intent = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}

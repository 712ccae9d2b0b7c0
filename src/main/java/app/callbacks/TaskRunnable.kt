/*
 * Runs one fixed background step per kind: restarting the loader screen, syncing the zine library,
 * syncing everything, or doing nothing.
 */
package app.callbacks

import com.bravemex.android.AppLoader
import com.bravemex.android.MyApplication
import android.content.Intent

/**
 * Runs one of several fixed background actions, selected by [kind].
 */
class TaskRunnable(val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // nothing to do
            0 -> Unit
            1 -> MyApplication.getInstance()!!.apply {
                val context = applicationContext
                val intent = Intent(context, AppLoader::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // NEW_TASK is required because the activity is started from the application
                    // context rather than from an activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            // Kinds 2 and 3 both sync only the zine library, while any kind not listed, including
            // negatives, syncs everything.
            2 -> com.bravemex.net.ApiConsumer.syncZineLibrary()
            3 -> com.bravemex.net.ApiConsumer.syncZineLibrary()
            4 -> Unit // the empty task of CrashlyticsWorker.await()
            else -> com.bravemex.net.ApiConsumer.syncAll()
        }
    }
}

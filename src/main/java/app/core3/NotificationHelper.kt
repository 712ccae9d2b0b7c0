/*
 * Lazily creates one process-wide NotificationHelper through a holder object. Building it
 * registers two download notification channels on Android 8 and above and prepares two
 * NotificationCompat builders, both bound to the channel1 id with the same small icon. The
 * instance also carries mutable notification state (id, summary, context, channel id) and an
 * IndexedTask created with the helper and 20.
 */
package app.core3

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.download3.NotificationChannels as ChannelCompat
import androidx.core.app.NotificationCompat
import app.tasks.IndexedTask
import com.bravemex.android.MyApplication
import com.bravemex.android.R

class NotificationHelper {

    var builder: NotificationCompat.Builder?
    var builder2: NotificationCompat.Builder?

    lateinit var notificationManager: NotificationManager

    var notificationId: Int = 0
    var summary = ""
    /**
     * Built during construction with this passed in, so IndexedTask receives the helper before the
     * init block below has set notificationManager or the builders.
     */
    val updateTask = IndexedTask(this, 20)

    var context: Context? = null
    var channelId = ""

    init {

        this.notificationManager = MyApplication.holder.instance!!.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel1 = ChannelCompat.createDownloadChannel().apply {
                ChannelCompat.setDownloadDescription(this)
                ChannelCompat.disableVibration(this)
                ChannelCompat.disableSound(this)
            }
            val notificationChannel2 = ChannelCompat.createDownloadChannel().apply {
                ChannelCompat.setDownloadDescription(this)
                ChannelCompat.disableVibration(this)
                ChannelCompat.disableSound(this)
            }


            this.notificationManager.createNotificationChannel(notificationChannel2)
            this.notificationManager.createNotificationChannel(notificationChannel1)
            this.builder2 = NotificationCompat.Builder(MyApplication.holder.instance!!.applicationContext, "channel1")
            this.builder = NotificationCompat.Builder(MyApplication.holder.instance!!.applicationContext, "channel1")
        } else {
            this.builder = NotificationCompat.Builder(MyApplication.holder.instance!!.applicationContext, "channel1")
            this.builder2 = NotificationCompat.Builder(MyApplication.holder.instance!!.applicationContext, "channel1")
        }

        this.builder!!.setChannelId("channel1")
        this.builder!!.setSmallIcon(R.drawable.stat_notify_title)


        this.builder2!!.setChannelId("channel1")
        this.builder2!!.setSmallIcon(R.drawable.stat_notify_title)


    }


    companion object {
        var initialized: Boolean = false

        @JvmStatic
        val instance: NotificationHelper
            get() = Holder.INSTANCE
    }

    /**
     * Holder's JVM class initialization runs on the first access to instance, so the helper is
     * built once per process, even when several threads ask for it at once.
     */
    private object Holder {
        val INSTANCE = NotificationHelper()
    }

}

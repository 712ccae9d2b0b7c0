/*
 * Builds and posts one system notification from a title, message, optional image URL and tap
 * intent. The single method takes the application context and configures a NotificationCompat
 * builder with icon, lights, default sound, auto-cancel and priority. It then chooses a
 * big-picture style when an image loads, or a big-text style otherwise. On Android O and later it
 * registers the named channel together with the transaction channel, and it posts under an id
 * drawn from a counter kept on NotificationService.
 */
package app.download3

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigPictureStyle
import androidx.core.app.NotificationCompat.BigTextStyle
import app.download3.NotificationChannels.createTransactionChannel
import logging.Logger
import com.bravemex.android.MyApplication
import com.bravemex.android.R
import com.bravemex.service.NotificationService
import com.squareup.picasso.Picasso
import java.io.IOException

class NotificationHelper {

    private val notificationId: Int
        /**
         * Each read bumps the shared counter, so every call posts under a new id and never
         * replaces an earlier notification; with the counter at 5, this notification uses 5 and
         * leaves 6.
         */
        private get() = NotificationService.notificationId++

    fun showNotification(
        title: String?,
        message: String?,
        fullImageUrl: String?,
        resultPendingIntent: PendingIntent?,
        channel: String
    ) {
        val instance: Context? = MyApplication.instance
        if (instance == null) {
            Logger.instance.error("Error getting application instance.")
            return
        }
        val context: Context? = instance.applicationContext
        if (context == null) {
            Logger.instance.error("Error getting application context.")
            return
        }
        val builder = NotificationCompat.Builder(context.applicationContext, channel)

        val _sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        builder.setSmallIcon(R.drawable.playstore_clear)

        // flashing
        builder.setLights(Color.RED, 3000, 3000)

        // sound
        builder.setSound(_sound)

        builder.setAutoCancel(true)

        // alert only once
        builder.setOnlyAlertOnce(true)

        // On O and later the channel's importance decides how the notification alerts; this
        // priority governs older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.priority = NotificationCompat.PRIORITY_HIGH
        } else {
            builder.priority = NotificationCompat.PRIORITY_LOW
        }
        // タイトルバーに表示されるテキスト
        if (title != null) {
            builder.setContentTitle(title)
            //ticker
            builder.setTicker(title)
        }

        // The else pairs with the inner if. With a null message, neither branch runs, so no style
        // and no content text are set. With a message and an image that loads, the message appears
        // only as summary text.
        if (message != null) if (!TextUtils.isEmpty(fullImageUrl)) {
            //画像が存在する場合
            try {
                // Picasso's synchronous get() blocks and refuses to run on the main thread, so
                // showNotification must be called from a background thread whenever an image URL
                // is passed.
                val image: Bitmap? =
                    Picasso.get().load(fullImageUrl).get()
                if (image != null) {
                    //画像の読み込み成功時
                    val pictureStyle = BigPictureStyle()
                    pictureStyle.bigPicture(image)
                    pictureStyle.setBigContentTitle(title)
                    pictureStyle.setSummaryText(message)
                    builder.setStyle(pictureStyle)
                }
            } catch (e: IOException) {
                //画像の読み込み失敗時
                Logger.instance.error("Error loading notification image: " + e.message)
                // When the image fails to load, the notification falls back to plain content text
                // without an expanded style.
                builder.setContentText(message)
            }
        } else {
            //画像が無い場合
            val style = BigTextStyle()
            style.bigText(message)
            builder.setStyle(style)
            //ExpandedViewがない場合に表示
            builder.setContentText(message)
        }

        //PendingIntent を設定
        builder.setContentIntent(resultPendingIntent)

        // 通知を生成
        val manager = instance
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel the message names (its id is also its name), and the transaction one.
            val channel1 = NotificationChannel(channel, channel, NotificationManager.IMPORTANCE_HIGH)
            // Both channels are re-created on every call; for an id that already exists, Android
            // updates its name but keeps its importance.
            val channel6: NotificationChannel = createTransactionChannel()
            val NotificationChannels: MutableList<NotificationChannel> =
                ArrayList<NotificationChannel>()
            NotificationChannels.add(channel1)
            NotificationChannels.add(channel6)
            manager.createNotificationChannels(NotificationChannels)
        }
        val notification: Notification = builder.build()
        //通知します
        manager.notify(notificationId, notification)
    }
}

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
import androidx.core.graphics.drawable.IconCompat
import app.channels.NotificationChannels
import app.logging.Logger
import app.notification.BigPictureStyle
import app.notification.BigTextStyle
import app.notification.NotificationBuilder
import com.bravemex.android.MyApplication
import com.bravemex.android.R
import com.bravemex.service.NotificationService
import com.squareup.picasso.Picasso
import java.io.IOException

class NotificationHelper {

    private val notificationId: Int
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
        val builder = NotificationBuilder(context.applicationContext, channel)

        val _sound: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        builder.notification.icon = R.drawable.playstore_clear

        // flashing
        builder.notification.ledARGB = Color.RED
        builder.notification.ledOnMS = 3000
        builder.notification.ledOffMS = 3000
        builder.notification.flags = builder.notification.flags and Notification.FLAG_SHOW_LIGHTS.inv() or Notification.FLAG_SHOW_LIGHTS

        // sound
        builder.setSound(_sound)

        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)

        // alert only once
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.importance = NotificationManager.IMPORTANCE_HIGH
        } else {
            builder.importance = NotificationManager.IMPORTANCE_LOW
        }
        // タイトルバーに表示されるテキスト
        if (title != null) {
            builder.contentTitle = NotificationBuilder.formatText(title)
            //ticker
            builder.notification.tickerText = NotificationBuilder.formatText(title)
        }

        if (message != null) if (!TextUtils.isEmpty(fullImageUrl)) {
            //画像が存在する場合
            try {
                val image: Bitmap? =
                    Picasso.get().load(fullImageUrl).get()
                if (image != null) {
                    //画像の読み込み成功時
                    val pictureStyle = BigPictureStyle()
                    val icon = IconCompat(IconCompat.TYPE_BITMAP)
                    icon.mObj1 = image
                    pictureStyle.picture = icon
                    pictureStyle.title = NotificationBuilder.formatText(title)
                    pictureStyle.summary = NotificationBuilder.formatText(message)
                    pictureStyle.showSummary = true
                    builder.setStyle(pictureStyle)
                }
            } catch (e: IOException) {
                //画像の読み込み失敗時
            }
        } else {
            //画像が無い場合
            val style = BigTextStyle()
            style.bigText = NotificationBuilder.formatText(message)
            builder.setStyle(style)
            //ExpandedViewがない場合に表示
            builder.setContentText(message)
        }

        //PendingIntent を設定
        builder.contentIntent = resultPendingIntent

        // 通知を生成
        val manager = instance
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //NotificationChannel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.init()
            val channel1: NotificationChannel = NotificationChannels.channel
            NotificationChannels.init()
            val channel2: NotificationChannel = NotificationChannels.channelA
            NotificationChannels.init()
            val channel3: NotificationChannel = NotificationChannels.channelB
            NotificationChannels.init()
            val channel4: NotificationChannel = NotificationChannels.channelC
            NotificationChannels.init()
            val channel5: NotificationChannel = NotificationChannels.channelD
            NotificationChannels.init()
            val channel6: NotificationChannel = TransactionChannel.create()
            val NotificationChannels: MutableList<NotificationChannel> =
                ArrayList<NotificationChannel>()
            NotificationChannels.add(channel1)
            NotificationChannels.add(channel2)
            NotificationChannels.add(channel4)
            NotificationChannels.add(channel3)
            NotificationChannels.add(channel5)
            NotificationChannels.add(channel6)
            manager.createNotificationChannels(NotificationChannels)
        }
        val notification: Notification = builder.build()
        //通知します
        manager.notify(notificationId, notification)
    }
}

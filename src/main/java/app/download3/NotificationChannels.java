/*
 * Static helpers that build the download and transaction notification channels and adjust a
 * channel's description, vibration and sound.
 */
package app.download3;

import android.app.NotificationChannel;
import android.app.NotificationManager;

public abstract class NotificationChannels {

    /**
     * The id string is what notifications must name to post on this channel.
     */
    public static NotificationChannel createDownloadChannel() {
        return new NotificationChannel("channel1", "download", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createTransactionChannel() {
        return new NotificationChannel("channel6", "Status transaksi", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void setDownloadDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("download edisi");
    }

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    /**
     * Sound and vibration changes only count when applied before the channel is registered with
     * NotificationManager.
     */
    public static void disableSound(NotificationChannel notificationChannel) {
        notificationChannel.setSound(null, null);
    }
}

// Placeholder until ACC brings com/bravemex/service/NotificationService.kt
package com.bravemex.service;

public abstract class NotificationService extends android.app.Service {
    public static void showNotification(String title, String body, String imageUrl, android.app.PendingIntent intent, String channelId) {
    }
}

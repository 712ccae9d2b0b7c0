package com.bravemex.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bravemex.android.AppLoader;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.notification.NotificationActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A push message for a signed-in member becomes a notification that opens its target above AppLoader. */
public class PushMessageTest extends StandInTest {

    @Test
    public void notificationActionOpensTheCentreBehindAppLoader() {
        signIn(store, 1001, "rina@example.com");
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("notif_title", "Promo akhir pekan")
                .addData("notif_body", "Diskon 20% untuk semua majalah.").addData("notif_act", "notification")
                .addData("id_channel", "promo").build());

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("promo", shown.get(0).getChannelId());
        assertEquals("Promo akhir pekan", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent[] stack = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        assertEquals(AppLoader.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(NotificationActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals("promo", stack[1].getStringExtra("type"));
    }
}

/*
 * Feeds a data-only FCM message straight into NotificationService.onMessageReceived for a
 * signed-in member. It checks the one posted notification through Robolectric's
 * NotificationManager shadow and checks the intents saved in its content PendingIntent. It then
 * starts NotificationActivity from the second saved intent and waits until the activity's list has
 * loaded with the push's channel chip checked.
 */
package com.bravemex.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.AppLoader;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.notification.NotificationActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A push message for a signed-in member becomes a notification that opens its target above AppLoader. */
public class PushMessageTest extends StandInTest {

    @Test
    public void notificationActionOpensTheCentreOnItsChannelBehindAppLoader() throws Exception {
        signIn(store, 1001, "rina@example.com");
        // Robolectric builds and creates the service so it has a context. onMessageReceived is
        // then called directly, without going through Firebase.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("app@fcm").addData("notif_title", "Promo akhir pekan")
                .addData("notif_body", "Diskon 20% untuk semua majalah.").addData("notif_act", "notification")
                .addData("id_channel", "3").build());

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("3", shown.getChannelId());
        assertEquals("Promo akhir pekan", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntents returns the whole stack that the PendingIntent starts. Index 0 is the
        // activity placed underneath and index 1 is the activity that is shown.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(AppLoader.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(NotificationActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals("3", stack[1].getStringExtra("type"));

        // Opened, the centre lists the push's channel (Promo: Rina's one promotion) with its chip checked.
        NotificationActivity centre = Robolectric.buildActivity(NotificationActivity.class, stack[1]).setup().get();
        RecyclerView list = centre.getBinding().recyclerView;
        // The list fills asynchronously, so the test polls until rows exist and chip 3, which
        // matches the push's id_channel, is checked. Only then is the count of one read.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && centre.getBinding().chipGroup.getCheckedChipId() == 3);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}

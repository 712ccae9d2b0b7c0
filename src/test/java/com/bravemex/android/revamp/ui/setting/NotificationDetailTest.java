package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.revamp.entity.Notification;
import com.bravemex.android.revamp.ui.notification.NotificationDetailActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A notification opened from the centre's list: the screen fetches and shows it in full. */
public class NotificationDetailTest extends StandInTest {

    @Test
    public void openedNotificationShowsTheServersFullText() throws Exception {
        ShoppingCartTest.signIn(store);
        // The list row as the centre hands it over (a short body); the detail comes from the server.
        JsonObject row = new JsonObject();
        row.addProperty("notif_id", 952);
        row.addProperty("header", "Promo");
        row.addProperty("title", "Voucher Anda aktif");
        row.addProperty("voucher_code", "");
        Intent open = new Intent(app(), NotificationDetailActivity.class)
                .putExtra("data", new Gson().fromJson(row, Notification.class));
        NotificationDetailActivity screen = Robolectric.buildActivity(NotificationDetailActivity.class, open).setup().get();
        waitFor(() -> screen.getBinding().textDescription.getText().length() > 0);
        assertEquals("Voucher PAGI2024 aktif sampai 21 Januari 2024.", screen.getBinding().textDescription.getText().toString());
        assertEquals("Voucher Anda aktif", screen.getBinding().textNotifTitle.getText().toString());
        assertEquals(View.VISIBLE, screen.getBinding().holderEndDate.getVisibility());
    }
}

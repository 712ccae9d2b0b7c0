package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import app.binding.NotificationDetailBinding;
import com.bravemex.android.revamp.entity.Notification;
import com.bravemex.android.revamp.ui.notification.NotificationDetailActivity;
import com.google.gson.Gson;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A notification opened from the centre's list: the screen fetches and shows it in full. */
public class NotificationDetailTest extends HubTest {

    @Test
    public void openedNotificationShowsTheServersFullText() throws Exception {
        hub();
        // The list row as the centre hands it over; the full text comes from the server.
        Notification row = new Gson().fromJson("{notif_id: 952, header: 'Promo', title: 'Voucher Anda aktif', voucher_code: ''}", Notification.class);
        NotificationDetailBinding b = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent(app(), NotificationDetailActivity.class).putExtra("data", row)).setup().get().getBinding();
        waitFor(() -> b.textDescription.getText().length() > 0);
        assertEquals("Voucher PAGI2024 aktif sampai 21 Januari 2024.", b.textDescription.getText().toString());
        assertEquals("21 Januari 2024", b.textNotifEnd.getText().toString());
    }

    @Test
    public void aNotificationWithoutAVoucherCodeOpens() throws Exception {
        hub();
        // A row the list hands over with no voucher_code at all.
        Notification row = new Gson().fromJson("{notif_id: 952, header: 'Promo', title: 'Voucher Anda aktif'}", Notification.class);
        NotificationDetailBinding b = Robolectric.buildActivity(NotificationDetailActivity.class,
                new Intent(app(), NotificationDetailActivity.class).putExtra("data", row)).setup().get().getBinding();
        waitFor(() -> b.textDescription.getText().length() > 0);
        assertEquals(View.GONE, b.imageQrVoucherCode.getVisibility());
    }
}

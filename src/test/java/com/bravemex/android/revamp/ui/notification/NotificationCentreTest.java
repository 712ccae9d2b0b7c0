package com.bravemex.android.revamp.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.Notification;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The notification centre as the home screen's bell opens it (Navigator.goToNotification). */
public class NotificationCentreTest extends StandInTest {

    private NotificationActivity open() throws Exception {
        signIn(store, 1001, "rina@example.com");
        NotificationActivity centre = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(app(), NotificationActivity.class)).setup().get();
        RecyclerView list = centre.getBinding().recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        return centre;
    }

    private JsonObject seeded(long id) {
        return store.list("notifications").stream().filter(n -> n.get("id").getAsLong() == id).findFirst().get();
    }

    @Test
    public void listsTheMembersNotificationsMarksThemSeenAndFiltersByChannel() throws Exception {
        NotificationActivity centre = open();
        waitFor(() -> store.list("notifications").stream().allMatch(n -> n.has("seen")));

        // The "Promo" chip (channel 3) leaves the one promotion.
        centre.getBinding().chipGroup.check(3);
        RecyclerView list = centre.getBinding().recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(3, centre.getViewModel().getChannelTypeId());
    }

    @Test
    public void openingOneShowsItInFullAndMarksItRead() throws Exception {
        NotificationActivity centre = open();
        RecyclerView list = centre.getBinding().recyclerView;
        // Newest first: 953, then the unread promotion 952.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(952, ((Notification) detail.getParcelableExtra("data")).getNotificationId());
        waitFor(() -> seeded(952).get("read").getAsBoolean());
    }
}

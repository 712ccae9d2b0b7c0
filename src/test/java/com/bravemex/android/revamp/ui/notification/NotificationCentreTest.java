package com.bravemex.android.revamp.ui.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.Notification;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The notification centre as the home screen's bell opens it (Navigator.goToNotification). */
public class NotificationCentreTest extends StandInTest {

    private RecyclerView open(long member, String email) {
        signIn(store, member, email);
        return Robolectric.buildActivity(NotificationActivity.class).setup().get().getBinding().recyclerView;
    }

    private RecyclerView rinas() throws Exception {
        RecyclerView list = open(1001, "rina@example.com");
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    @Test
    public void listsTheMembersNotificationsMarksThemSeenAndFiltersByChannel() throws Exception {
        RecyclerView list = rinas();
        waitFor(() -> store.list("notifications").stream().allMatch(n -> n.has("seen")));
        // The "Promo" chip (channel 3) leaves the one promotion.
        list.getRootView().findViewById(3).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void openingOneShowsItInFullAndMarksItRead() throws Exception {
        // Newest first: 953, then the unread promotion 952.
        rinas().findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(952, ((Notification) detail.getParcelableExtra("data")).getNotificationId());
        waitFor(() -> store.list("notifications").get(1).get("read").getAsBoolean());
    }

    @Test
    public void aMemberWithoutNotificationsSeesTheEmptyState() throws Exception {
        RecyclerView list = open(1002, "budi@example.com");
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.getRootView().findViewById(R.id.ll_nodata).getVisibility());
    }
}

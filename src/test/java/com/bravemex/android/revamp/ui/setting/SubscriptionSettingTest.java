/*
 * Opens the subscription screen from the hub and checks its two lists, paid and free, each holding
 * one row. Tapping the paid row opens its detail. The free row's action button, once confirmed,
 * removes that row and empties the member's subscribed array in the store.
 */
package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.setting.subscriptionsetting.SubscriptionSettingActivity;
import com.bravemex.android.revamp.ui.setting.subscriptionsetting.SubscriptionSettingDetailActivity;
import org.junit.Test;

/** Subscriptions: the paid and the free ones; stopping the free one. */
public class SubscriptionSettingTest extends HubTest {

    @Test
    public void listsSubscriptionsAndStopsTheFreeOne() throws Exception {
        SubscriptionSettingActivity screen = open(h -> h.openSubscription(null), SubscriptionSettingActivity.class);
        RecyclerView paid = screen.getBinding().recyclerView, free = screen.getBinding().recyclerViewFree;
        // The two lists fill separately, so the wait covers both of them.
        waitFor(() -> paid.getChildCount() == 1 && free.getChildCount() == 1);
        assertEquals("Harian Pagi", text(paid.getChildAt(0), R.id.text_view_edisi_title));
        assertEquals("Majalah Kita", text(free.getChildAt(0), R.id.text_view_edisi_title));
        paid.getChildAt(0).performClick();
        SubscriptionSettingDetailActivity detail = next(SubscriptionSettingDetailActivity.class);
        assertEquals("Harian Pagi", detail.getBinding().textViewTitle.getText().toString());
        free.getChildAt(0).findViewById(R.id.image_view_button_action).performClick();
        confirm();
        waitFor(() -> free.getChildCount() == 0);
        // The paid list keeps its row, so stopping a subscription touches only the free list.
        assertEquals(1, paid.getChildCount());
        assertTrue(store.find("zine_members", 1001).getAsJsonArray("subscribed").isEmpty());
    }
}

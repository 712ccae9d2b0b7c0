package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.revamp.ui.setting.subscriptionsetting.SubscriptionSettingActivity;
import com.bravemex.android.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Subscriptions opened from the settings hub: the paid and the free ones, stopping a free one. */
public class SubscriptionSettingTest extends StandInTest {

    @Test
    public void listsSubscriptionsAndStopsTheFreeOne() throws Exception {
        ShoppingCartTest.signIn(store);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
        hub.openSubscription(null);
        SubscriptionSettingActivity screen = Robolectric.buildActivity(SubscriptionSettingActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        RecyclerView paid = screen.getBinding().recyclerView;
        RecyclerView free = screen.getBinding().recyclerViewFree;
        waitFor(() -> paid.getChildCount() == 1 && free.getChildCount() == 1);
        assertEquals("Harian Pagi", ((TextView) paid.getChildAt(0).findViewById(R.id.text_view_edisi_title)).getText().toString());
        assertEquals("Majalah Kita", ((TextView) free.getChildAt(0).findViewById(R.id.text_view_edisi_title)).getText().toString());

        free.getChildAt(0).findViewById(R.id.image_view_button_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> free.getChildCount() == 0);
        assertEquals(1, paid.getChildCount());
        assertTrue(store.find("zine_members", 1001).getAsJsonArray("subscribed").isEmpty());
    }
}

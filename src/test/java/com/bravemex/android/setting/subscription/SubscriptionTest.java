/*
 * Drives the subscription settings screens with Robolectric against the test store.
 * SubscriptionActivity holds a zine fragment and a newspaper fragment, and each fills its
 * contentHolder with one row per subscription. A row's button starts a detail activity. The test
 * captures the started Intent and builds that detail from it, so the extras the button set reach
 * the detail. Each test signs in before building the tab activity, then waits for rows before it
 * clicks anything.
 */
package com.bravemex.android.setting.subscription;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The legacy subscription settings: the member's newspaper and zine subscriptions, then one with its downloads. */
public class SubscriptionTest extends StandInTest {

    @Test
    public void listsPaidAndFreeSubscriptionsAndOpensOneWithItsDownloads() throws Exception {
        // Signs in before the activity is built, so both fragments load for a signed-in member.
        ShoppingCartTest.signIn(store);
        SubscriptionActivity tabs = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // The zine tab's single row is a free subscription: its invoice-code field shows the
        // free_subscription string in place of an invoice number.
        waitFor(() -> tabs.zineFragment.contentHolder.getChildCount() == 1);
        TextView free = tabs.zineFragment.contentHolder.getChildAt(0).findViewById(R.id.siz_invoice_code);
        assertEquals(tabs.getString(R.string.free_subscription), free.getText().toString());

        // The two fragments load on their own, so each holder is awaited separately before its row
        // is read.
        waitFor(() -> tabs.newspaperFragment.contentHolder.getChildCount() == 1);
        View paid = tabs.newspaperFragment.contentHolder.getChildAt(0);
        assertEquals("INV-2024-0007", ((TextView) paid.findViewById(R.id.sin_invoice_code)).getText().toString());
        // The click only records a started Intent under Robolectric; the next lines take that
        // Intent and build the detail from it.
        paid.findViewById(R.id.sin_button).performClick();

        Intent open = shadowOf(tabs).getNextStartedActivity();
        SubscriptionNewspaperActivity detail = Robolectric.buildActivity(SubscriptionNewspaperActivity.class, open).setup().get();
        // The header and one row per edition of the subscription.
        waitFor(() -> detail.downloadHolder.getChildCount() == 3);
        // The last download row, at index 2, has no download date and shows a dash.
        assertEquals("-", ((TextView) detail.downloadHolder.getChildAt(2).findViewById(R.id.sid_download_date)).getText().toString());
        // For this paid newspaper subscription the stop button stays hidden, unlike the zine
        // detail in freeZineOpensAndStopsFromItsDetail.
        assertEquals(View.GONE, detail.stopButton.getVisibility());
    }

    @Test
    public void showsADownloadTitleWithEdisiInsideItWhole() throws Exception {
        // Renames the second download of the first member subscription before sign-in, so the list
        // built afterwards carries a title containing Edisi.
        store.list("member_subscriptions").get(0).getAsJsonArray("downloads").get(1).getAsJsonObject()
                .addProperty("title", "Suplemen Edisi Minggu");
        ShoppingCartTest.signIn(store);
        SubscriptionActivity tabs = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        waitFor(() -> tabs.newspaperFragment.contentHolder.getChildCount() == 1);
        tabs.newspaperFragment.contentHolder.getChildAt(0).findViewById(R.id.sin_button).performClick();
        SubscriptionNewspaperActivity detail = Robolectric.buildActivity(SubscriptionNewspaperActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.downloadHolder.getChildCount() == 3);
        // Row 1 shows its date as the title, while row 2 must keep the edited title whole, with
        // the Edisi inside it.
        assertEquals("1 Januari 2024", ((TextView) detail.downloadHolder.getChildAt(1).findViewById(R.id.sid_title)).getText().toString());
        assertEquals("Suplemen Edisi Minggu", ((TextView) detail.downloadHolder.getChildAt(2).findViewById(R.id.sid_title)).getText().toString());
    }

    @Test
    public void freeZineOpensAndStopsFromItsDetail() throws Exception {
        ShoppingCartTest.signIn(store);
        SubscriptionActivity tabs = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        waitFor(() -> tabs.zineFragment.contentHolder.getChildCount() == 1);
        tabs.zineFragment.contentHolder.getChildAt(0).findViewById(R.id.siz_button).performClick();
        SubscriptionZineActivity detail = Robolectric.buildActivity(SubscriptionZineActivity.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
        // The stop button appears only once the detail has loaded, so the click waits for it to be
        // visible.
        waitFor(() -> detail.stopButton.getVisibility() == View.VISIBLE);
        detail.stopButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test passes once member 1001's subscribed array in zine_members is empty.
        waitFor(() -> store.find("zine_members", 1001).getAsJsonArray("subscribed").isEmpty());
    }
}

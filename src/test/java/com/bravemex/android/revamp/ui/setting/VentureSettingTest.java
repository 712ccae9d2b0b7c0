/*
 * Sharing-list tests that start from the hub. The first adds a member with an empty download_date
 * to share 7001 in the store, opens the share's detail, and removes that member after confirming.
 * The second changes the share's owner in the store after the list loads. The detail then gets an
 * empty result and must leave loading without the progress bar stuck on screen.
 */
package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.*;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.util2.Resource;
import app.util2.ResourceStatus;
import app.holder.VentureDistributorAdapter;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.setting.venture.*;
import com.google.gson.JsonParser;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Sharing a purchase: its members; removing one who has not downloaded yet. */
@Config(qualifiers = "h1000dp")
public class VentureSettingTest extends HubTest {

    @Test
    public void opensASharedPurchaseAndRemovesAMember() throws Exception {
        // The member is added before the screen opens, so the first detail fetch already shows it.
        store.find("shares", 7001).getAsJsonArray("members").add(JsonParser.parseString(
                "{id: 8002, email: 'budi@example.com', fullname: 'Budi Santoso', download_date: ''}"));
        VentureDistributorAdapter shared = open(h -> h.openQuadavio(null), VentureSettingActivity.class).getDistributorAdapter();
        waitFor(() -> shared.getItemCount() == 1);
        // A row's tap reaches the adapter's onClick through the kind-switch dispatcher MultiCaseCallback.
        shared.getOnClick().invoke(shared.getCurrentList().get(0));
        RecyclerView members = next(VentureDetailActivity.class).getBinding().recyclerView;
        // With the added member the detail shows three rows, and the new member is the last one,
        // at index 2.
        waitFor(() -> members.getChildCount() == 3);
        assertEquals("Budi Santoso", text(members.getChildAt(2), R.id.text_view_edisi_title));
        members.getChildAt(2).findViewById(R.id.image_view_button_action).performClick();
        confirm();
        waitFor(() -> members.getChildCount() == 2);
        // Removing the member brings the store's list back to one member.
        assertEquals(1, store.find("shares", 7001).getAsJsonArray("members").size());
    }

    @Test
    public void opensAPurchaseThatLeftTheAccount() throws Exception {
        VentureDistributorAdapter shared = open(h -> h.openQuadavio(null), VentureSettingActivity.class).getDistributorAdapter();
        waitFor(() -> shared.getItemCount() == 1);
        // Meanwhile the purchase passes to Budi's account, so its detail comes back as an empty list.
        store.find("shares", 7001).addProperty("owner", 1002);
        shared.getOnClick().invoke(shared.getCurrentList().get(0));
        VentureDetailActivity detail = next(VentureDetailActivity.class);
        // The wait ends once the LiveData holds a Resource whose status has moved off LOADING,
        // whatever that status is.
        waitFor(() -> detail.getViewModel().getSelectedVentureSettingLiveData().getValue() instanceof Resource
                && ((Resource<?>) detail.getViewModel().getSelectedVentureSettingLiveData().getValue()).getStatus() != ResourceStatus.LOADING);
        assertEquals(View.GONE, detail.getBinding().progress.getVisibility());
    }
}

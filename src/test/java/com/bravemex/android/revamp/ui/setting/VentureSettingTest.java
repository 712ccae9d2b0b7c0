package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.revamp.ui.setting.venture.VentureDetailActivity;
import com.bravemex.android.revamp.ui.setting.venture.VentureSettingActivity;
import com.bravemex.android.setting.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Sharing a purchase, opened from the settings hub: its members, removing one not yet downloaded. */
@Config(qualifiers = "h1000dp")
public class VentureSettingTest extends StandInTest {

    @Test
    public void opensASharedPurchaseAndRemovesAMember() throws Exception {
        ShoppingCartTest.signIn(store);
        JsonObject budi = new JsonObject();
        budi.addProperty("id", 8002);
        budi.addProperty("email", "budi@example.com");
        budi.addProperty("fullname", "Budi Santoso");
        budi.addProperty("download_date", "");
        store.find("shares", 7001).getAsJsonArray("members").add(budi);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
        hub.openQuadavio(null);
        VentureSettingActivity list = Robolectric.buildActivity(VentureSettingActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        waitFor(() -> list.getDistributorAdapter().getItemCount() == 1);

        // A row's tap reaches the adapter's onClick (through the HUB's MultiCaseCallback).
        list.getDistributorAdapter().getOnClick().invoke(list.getDistributorAdapter().getCurrentList().get(0));
        VentureDetailActivity detail = Robolectric.buildActivity(VentureDetailActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        RecyclerView members = detail.getBinding().recyclerView;
        waitFor(() -> members.getChildCount() == 3);
        assertEquals("Budi Santoso", ((TextView) members.getChildAt(2).findViewById(R.id.text_view_edisi_title)).getText().toString());

        members.getChildAt(2).findViewById(R.id.image_view_button_action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> members.getChildCount() == 2);
        assertEquals(1, store.find("shares", 7001).getAsJsonArray("members").size());
    }
}

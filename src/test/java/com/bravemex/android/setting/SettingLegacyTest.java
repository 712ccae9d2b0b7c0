/*
 * Drives two legacy settings screens directly, each after signing in through
 * ShoppingCartTest.signIn. The first sets DevicesActivity's zine auto-delete spinner and checks
 * that the change reaches the member record. In the second, QuadavioActivity's owned list shows
 * one purchase, and QuadavioDistributeActivity for invoice detail 7001 adds a second member.
 */
package com.bravemex.android.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.setting.quadavio.QuadavioActivity;
import com.bravemex.android.setting.quadavio.QuadavioDistributeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The legacy settings screens against the stand-in: auto-delete, sharing a subscription. */
public class SettingLegacyTest extends StandInTest {

    @Test
    public void turningZineAutoDeleteOffIsSentToTheServer() throws Exception {
        ShoppingCartTest.signIn(store);
        DevicesActivity a = Robolectric.buildActivity(DevicesActivity.class).setup().get();
        Spinner zine = a.findViewById(R.id.adl_spinner_delete_zine);
        // Picking position 0 is what writes 0 to autodel_zine on the member.
        zine.setSelection(0);
        waitFor(() -> store.member(1001).get("autodel_zine").getAsInt() == 0);
        // autodel_ns keeps its 7, so changing the zine spinner leaves the other setting alone.
        assertEquals(7, store.member(1001).get("autodel_ns").getAsInt());
    }

    @Test
    public void ownerSharesAPurchaseWithAnotherAccount() throws Exception {
        ShoppingCartTest.signIn(store);
        QuadavioActivity tabs = Robolectric.buildActivity(QuadavioActivity.class).setup().get();
        RecyclerView owned = tabs.distributeFragment.getView().findViewById(R.id.ufd_recycler_view);
        waitFor(() -> owned.getAdapter().getItemCount() == 1);

        // The extras give the invoice detail id as a string and room for two members.
        Intent open = new Intent(app(), QuadavioDistributeActivity.class)
                .putExtra("ud_invoice_detail_id", "7001").putExtra("ud_max_member", 2);
        QuadavioDistributeActivity share = Robolectric.buildActivity(QuadavioDistributeActivity.class, open).setup().get();
        waitFor(() -> share.membersLayout.getChildCount() == 1);
        share.addImage.performClick();
        share.addMemberText.setText("budi@example.com");
        share.addMemberBtn.performClick();
        waitFor(() -> share.membersLayout.getChildCount() == 2);
        // With the two-member limit reached, the add row is hidden.
        assertEquals(View.GONE, share.addHolder.getVisibility());
    }
}

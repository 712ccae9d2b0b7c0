/*
 * Opens the sharing list from the hub and taps its single purchase through the adapter's click
 * callback. It then adds a member through the add-friend bottom sheet. The member list grows from
 * two rows to three, and the store's share 7001 ends up with two members.
 */
package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;
import app.holder.VentureDistributorAdapter;
import com.bravemex.android.revamp.ui.setting.venture.*;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Rina shares purchase 7001 (room for two) with Budi by his e-mail. */
@Config(qualifiers = "h1000dp")
public class VentureAddFriendTest extends HubTest {

    @Test
    public void addsAFriendByEmail() throws Exception {
        VentureDistributorAdapter shared = open(h -> h.openQuadavio(null), VentureSettingActivity.class).getDistributorAdapter();
        waitFor(() -> shared.getItemCount() == 1);
        shared.getOnClick().invoke(shared.getCurrentList().get(0));
        VentureDetailActivity detail = next(VentureDetailActivity.class);
        RecyclerView members = detail.getBinding().recyclerView;
        waitFor(() -> members.getChildCount() == 2);

        detail.getBinding().buttonAdd.performClick();
        // The sheet's binding exists only once its view is created, so the wait checks both the
        // fragment and its view.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("add_friend") != null
                && detail.getSupportFragmentManager().findFragmentByTag("add_friend").getView() != null);
        VentureAddFriendBottomSheetFragment sheet = (VentureAddFriendBottomSheetFragment) detail.getSupportFragmentManager().findFragmentByTag("add_friend");
        sheet.getBinding().emailInput.setText("budi@example.com");
        sheet.getBinding().buttonAdd.performClick();
        waitFor(() -> members.getChildCount() == 3);
        assertEquals(2, store.find("shares", 7001).getAsJsonArray("members").size());
    }
}

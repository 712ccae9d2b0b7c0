/*
 * Walks the admin hub for two libraries, each reached through the inherited tapMembership intent.
 * For library 702, the demo holder becomes visible, and the member button starts the member list
 * with 702 under "data". Confirming the stop-demo dialog then finishes the hub and leaves is_demo
 * at 0 in the store. For library 701, the same tap reaches the hub and the member button passes
 * 701.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.bravemex.android.R;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The admin hub of a library as its administrator Admin Perpustakaan (1003) sees it. */
public class AlvinorSettingTest extends AlvinorAdminTest {

    @Test
    public void stopsTheDemoLibraryOnceConfirmed() throws Exception {
        AlvinorSettingActivity screen = Robolectric.buildActivity(AlvinorSettingActivity.class, tapMembership(702)).setup().get();
        View demo = screen.findViewById(R.id.holder_demo);
        // Waits for the demo holder to become visible before anything is clicked.
        waitFor(() -> demo.getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.button_member).performClick();
        Intent members = shadowOf(screen).getNextStartedActivity();
        assertEquals(AlvinorSettingMemberListActivity.class.getName(), members.getComponent().getClassName());
        assertEquals(702, members.getIntExtra("data", 0));

        screen.findViewById(R.id.button_stop_demo).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        assertEquals(0, store.find("libraries", 702).get("is_demo").getAsInt());
    }

    @Test
    public void theAdministratorOfALiveLibraryGetsItsHub() throws Exception {
        Intent hub = tapMembership(701);
        // The intent from tapMembership already targets the hub for this administrator.
        assertEquals(AlvinorSettingActivity.class.getName(), hub.getComponent().getClassName());
        AlvinorSettingActivity screen = Robolectric.buildActivity(AlvinorSettingActivity.class, hub).setup().get();
        screen.findViewById(R.id.button_member).performClick();
        assertEquals(701, shadowOf(screen).getNextStartedActivity().getIntExtra("data", 0));
    }
}

/*
 * Runs the join-request approval flow for library 701 under Robolectric. confirmation() opens the
 * pending-request list, clicks its single row, and builds the confirmation screen from the intent
 * that click recorded; that screen's group list has three rows. Each test then presses agree and
 * the dialog's positive button, and reads the shared store. With a group ticked, member 1002 moves
 * from pending into members and gets library_members row 904 in group 601. With no group ticked, a
 * toast appears, the screen stays open and the request stays pending.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import androidx.appcompat.app.AlertDialog;
import com.bravemex.android.R;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Budi Santoso (1002) asked to join library 701; its administrator lets him in as a member of the group Guru. */
public class AlvinorApprovalTest extends AlvinorAdminTest {

    @Test
    public void approvesAJoinRequestIntoAGroup() throws Exception {
        AlvinorSettingConfirmationApprovalMemberActivity screen = confirmation();
        assertEquals("Budi Santoso", screen.getBinding().editName.getEditText().getText().toString());
        ((CheckBox) laidOut(screen.getBinding().list).getChildAt(0).findViewById(R.id.checkbox)).setChecked(true);
        agree(screen);
        // Finishing marks the end of the approval, so the store is read only after it.
        waitFor(screen::isFinishing);

        JsonObject library = store.find("libraries", 701);
        assertTrue(library.getAsJsonArray("members").toString().contains("1002"));
        assertEquals("[]", library.getAsJsonArray("pending").toString());
        JsonObject row = store.find("library_members", 904);
        assertEquals(1002, row.get("member").getAsInt());
        assertEquals("[601]", row.getAsJsonArray("groups").toString());
    }

    @Test
    public void aPlainMemberNeedsAGroup() throws Exception {
        AlvinorSettingConfirmationApprovalMemberActivity screen = confirmation();
        agree(screen);
        // The refusal shows only as this toast, so the test polls the latest toast text rather
        // than the screen.
        waitFor(() -> "Kelompok tidak boleh kosong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertEquals("[1002]", store.find("libraries", 701).getAsJsonArray("pending").toString());
    }

    /** The request as the join-request list opens it. */
    private AlvinorSettingConfirmationApprovalMemberActivity confirmation() throws InterruptedException {
        AlvinorSettingApprovalMemberActivity list = open(AlvinorSettingApprovalMemberActivity.class,
                new Intent().putExtra("data", new PerpustakaanTab(701, "Perpustakaan Kota", 1)));
        // The request list loads asynchronously, so the test waits for its one row before clicking
        // it.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        laidOut(list.getBinding().list).getChildAt(0).performClick();
        // The click only records the start intent; building the confirmation screen from that
        // intent gives it the same extras the list sends.
        Intent sent = shadowOf(list).getNextStartedActivity();

        AlvinorSettingConfirmationApprovalMemberActivity screen =
                Robolectric.buildActivity(AlvinorSettingConfirmationApprovalMemberActivity.class, sent).setup().get();
        // The three rows are the groups on offer; waiting for them keeps a test from ticking a row
        // that is not yet bound.
        waitFor(() -> screen.getAdapter().getItemCount() == 3);
        return screen;
    }

    private static void agree(AlvinorSettingConfirmationApprovalMemberActivity screen) throws InterruptedException {
        screen.getBinding().buttonAgree.performClick();
        // Agree first asks in an AlertDialog, and nothing is sent until the positive button below
        // is pressed.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}

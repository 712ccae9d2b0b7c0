/*
 * Opens the invite-code screen of library 701 as administrator 1003 and checks the code toggle and
 * code regeneration. Deactivating flips the status text and button label and hides the code
 * holder; activating shows it again. Refreshing asks for confirmation, then shows a new code equal
 * to the one stored for the library and updates the template text.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The invite code of library 701 as its administrator Budi (1003) sees it (seed code KOTA2024). */
public class AlvinorAddMemberTest extends StandInTest {

    @Test
    public void showsTheCodeAndTurnsItOffThenOn() throws Exception {
        AlvinorAddMemberActivity screen = open();
        // The code loads asynchronously; the wait ends when the stored code appears.
        waitFor(() -> text(screen.getBinding().textVoucherCode).equals("KOTA2024"));
        assertEquals("Kode aktif", text(screen.getBinding().textStatus));
        assertEquals("Nonaktifkan", text(screen.getBinding().buttonActivation));

        // One click deactivates the code.
        screen.getBinding().buttonActivation.performClick();
        waitFor(() -> text(screen.getBinding().textStatus).equals("Kode tidak aktif"));
        // The code holder stays hidden while the code is inactive.
        assertEquals(View.GONE, screen.getBinding().codeHolder.getVisibility());
        assertEquals("Aktifkan", text(screen.getBinding().buttonActivation));

        // A second click reactivates the code, which restores the status and shows the holder
        // again.
        screen.getBinding().buttonActivation.performClick();
        waitFor(() -> text(screen.getBinding().textStatus).equals("Kode aktif"));
        assertEquals(View.VISIBLE, screen.getBinding().codeHolder.getVisibility());
    }

    @Test
    public void makesANewCodeOnceConfirmed() throws Exception {
        AlvinorAddMemberActivity screen = open();
        waitFor(() -> text(screen.getBinding().textVoucherCode).equals("KOTA2024"));

        // Refreshing opens a confirmation dialog before any code changes.
        screen.getBinding().buttonRefreshCode.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The new code arrives asynchronously, so the test waits until the text no longer shows
        // the old code.
        waitFor(() -> !text(screen.getBinding().textVoucherCode).equals("KOTA2024"));
        // The shown code must equal the one the store saved for library 701.
        assertEquals(store.find("libraries", 701).get("code").getAsString(), text(screen.getBinding().textVoucherCode));
        // The template text is regenerated along with the code.
        assertNotEquals("KOTA2024", text(screen.getBinding().textTemplateVoucherCode));
    }

    /** Signed in as the administrator, opened as the admin hub opens it: the library tab under "data". */
    private AlvinorAddMemberActivity open() {
        signIn(store, 1003, null);
        // The tab holds the id 701, the library name and 0, matching what the admin hub sends
        // under "data".
        Intent intent = new Intent(app(), AlvinorAddMemberActivity.class)
                .putExtra("data", new PerpustakaanTab(701, "Perpustakaan Kota", 0));
        return Robolectric.buildActivity(AlvinorAddMemberActivity.class, intent).setup().get();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }
}

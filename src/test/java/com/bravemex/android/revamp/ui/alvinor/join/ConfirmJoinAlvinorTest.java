/*
 * Opens the confirm step of joining library 702 with the extras the first step sends, then taps
 * confirm and reads the server store. On success, member 1001 is added to the library's pending
 * list, the first request carries the given nip, and the screen finishes. The second test adds
 * 1001 to pending beforehand, so the request is refused; it then searches the whole window for the
 * failure message and expects the screen to stay open.
 */
package com.bravemex.android.revamp.ui.alvinor.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.voucher.model.PerpustakaanData;
import com.bravemex.android.StandInTest;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Rina (1001) confirms joining library 702 with its invite code, as the first join step opens the screen. */
public class ConfirmJoinAlvinorTest extends StandInTest {

    @Test
    public void confirmingSendsTheRequestForApprovalAndCloses() throws Exception {
        signIn(store, 1001, null);
        ConfirmJoinAlvinorInputActivity confirm = openConfirm();
        // The label comes from the PerpustakaanData extra, and the name comes from the "name"
        // extra.
        assertEquals("NIS", confirm.getBinding().secondText.getText().toString());
        assertEquals("Rina Wulandari", confirm.getBinding().fourthText.getText().toString());

        confirm.getBinding().positiveButton.performClick();
        // The screen finishing is the only success signal that the UI gives.
        waitFor(confirm::isFinishing);
        JsonObject library = store.find("libraries", 702);
        assertTrue(library.getAsJsonArray("pending").toString().contains("1001"));
        // The nip sent in the intent must reach the stored request unchanged.
        assertEquals("12345", library.getAsJsonArray("requests").get(0).getAsJsonObject().get("nip").getAsString());
    }

    @Test
    public void aRefusedRequestIsToldAndTheScreenStays() throws Exception {
        signIn(store, 1001, null);
        // Adding 1001 to pending before the screen opens is the precondition that makes the join
        // fail.
        store.find("libraries", 702).getAsJsonArray("pending").add(1001);
        ConfirmJoinAlvinorInputActivity confirm = openConfirm();

        confirm.getBinding().positiveButton.performClick();
        // The failure text is searched across the whole window's view tree rather than in a single
        // binding view.
        View decor = confirm.getWindow().getDecorView();
        waitFor(() -> shows(decor, "Gagal mendaftar, silakan coba lagi"));
        // A refused request must leave the screen open so the member can try again.
        assertFalse(confirm.isFinishing());
    }

    /** The confirm screen for Rina's join of library 702, as the first join step opens it. */
    private static ConfirmJoinAlvinorInputActivity openConfirm() {
        // These are the extras the confirm screen reads: invite code, library data, name, nip and
        // department.
        Intent intent = new Intent(app(), ConfirmJoinAlvinorInputActivity.class)
                .putExtra("code", "SEKOLAH1")
                .putExtra("data", new PerpustakaanData(702, "Perpustakaan Sekolah", "school", "Kelas 7A", "NIS", "Kelas"))
                .putExtra("name", "Rina Wulandari").putExtra("nip", "12345").putExtra("department", "7A");
        return Robolectric.buildActivity(ConfirmJoinAlvinorInputActivity.class, intent).setup().get();
    }

    private static boolean shows(View v, String text) {
        // contentEquals compares the text by its characters, so styled CharSequence text also
        // matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            // The search goes depth-first through every child and stops at the first match.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

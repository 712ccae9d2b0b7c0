/*
 * Opens the join-input screen with a PerpustakaanData and a code in its intent, then presses
 * Continue twice. On the first press only the name is filled. That press must set errors on the
 * two empty fields and start nothing. On the second press every field is filled. That press must
 * start the confirm screen with each entry and the code as string extras.
 */
package com.bravemex.android.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.binding.JoinAlvinorInputBinding;
import app.voucher.model.PerpustakaanData;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.alvinor.join.JoinAlvinorInputActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The join screen's Continue tap through ClickDispatcher kind 7, opened as a library voucher opens it. */
public class JoinContinueTest extends StandInTest {

    @Test
    public void continueChecksEveryFieldThenHandsTheEntriesOn() {
        // The last two constructor strings are the labels that begin the expected error texts
        // below.
        PerpustakaanData data = new PerpustakaanData(701, "Perpustakaan Kota", "library", "12345", "NIP", "Bagian");
        Intent intent = new Intent(app(), JoinAlvinorInputActivity.class).putExtra("data", data).putExtra("code", "VC-1");
        JoinAlvinorInputActivity join = Robolectric.buildActivity(JoinAlvinorInputActivity.class, intent).setup().get();
        JoinAlvinorInputBinding b = join.getBinding();

        b.nameInputLayout.getEditText().setText("Rina");
        b.buttonContinue.performClick();
        assertEquals("NIP tidak boleh kosong", String.valueOf(b.nipInputLayout.getError()));
        assertEquals("Bagian tidak boleh kosong", String.valueOf(b.departmentInputLayout.getError()));
        // The filled name gets no error while both empty fields do, so one press checks every
        // field rather than stopping at the first empty one.
        assertNull(b.nameInputLayout.getError());
        assertNull(shadowOf(join).getNextStartedActivity());

        // Work queued by the failed press runs before the fields are refilled and Continue is
        // pressed again.
        ShadowLooper.idleMainLooper();
        b.nipInputLayout.getEditText().setText("1987");
        b.departmentInputLayout.getEditText().setText("Arsip");
        b.buttonContinue.performClick();
        // Only the second press starts an activity, so the next started one is the confirm screen.
        Intent next = shadowOf(join).getNextStartedActivity();
        assertEquals("com.bravemex.android.revamp.ui.alvinor.join.ConfirmJoinAlvinorInputActivity", next.getComponent().getClassName());
        assertEquals("Rina", next.getStringExtra("name"));
        assertEquals("1987", next.getStringExtra("nip"));
        assertEquals("Arsip", next.getStringExtra("department"));
        assertEquals("VC-1", next.getStringExtra("code"));
    }
}

/*
 * Checks member 1001's status screen, opened through the shared open helper, which signs in,
 * starts the screen with a plain intent and waits for the bottom user name. One test reads the
 * greeting, email and info message, then follows the home button to AlvinorActivity. The other
 * submits the join code "sekolah1". The submit screen resolves it to library 702 and passes the
 * library and the code to the join form.
 */
package com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bravemex.android.StandInTest;
import app.voucher.model.PerpustakaanData;
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity;
import com.bravemex.android.revamp.ui.alvinor.join.JoinAlvinorInputActivity;
import com.bravemex.android.revamp.ui.alvinor.setting.perpussettingsubmit.AlvinorSettingSubmitMemberActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Rina's (1001) member status in the white-label app: its way home to her libraries, and asking to join another. */
public class AlvinorMemberStatusTest extends StandInTest {

    @Test
    public void showsWhoIAmAndMyLibrariesAndLeadsToThem() throws Exception {
        AlvinorMemberStatusActivity status = open();
        assertEquals("Hello Rina Wijaya", status.getBinding().textViewGreeting.getText().toString());
        assertEquals("rina@example.com", status.getBinding().textViewUserEmailBottom.getText().toString());
        assertEquals("Anggota Perpustakaan Kota", status.getBinding().textViewInfoMessage.getText().toString());

        status.getBinding().homeButton.performClick();
        // The home button's intent is read from the status screen's own shadow.
        assertEquals(AlvinorActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void askingToJoinWithALibrarysCodeOpensItsJoinForm() throws Exception {
        AlvinorMemberStatusActivity status = open();
        status.getBinding().buttonAjukanKeanggotaan.performClick();
        AlvinorSettingSubmitMemberActivity submit = Robolectric.buildActivity(AlvinorSettingSubmitMemberActivity.class,
                shadowOf(status).getNextStartedActivity()).setup().get();
        // The submit screen greets with "Halo" where the status screen says "Hello". contentEquals
        // compares the CharSequence directly, without turning it into a String.
        waitFor(() -> "Halo Rina Wijaya".contentEquals(submit.getBinding().textName.getText()));

        submit.getBinding().textInputCode.getEditText().setText("sekolah1");
        submit.getBinding().btnClaim.performClick();
        // The claim finishes asynchronously, so the test waits for a started activity instead of
        // reading it straight after the click.
        waitFor(() -> shadowOf(submit).peekNextStartedActivity() != null);
        Intent join = shadowOf(submit).getNextStartedActivity();
        assertEquals(JoinAlvinorInputActivity.class.getName(), join.getComponent().getClassName());
        // The library travels as a Parcelable PerpustakaanData and is read back with the typed
        // getParcelableExtra overload. Its id, 702, is the library that this code resolves to.
        assertEquals(702, join.getParcelableExtra("data", PerpustakaanData.class).getLibraryId());
        assertEquals("sekolah1", join.getStringExtra("code"));
    }

    /** Signed in as Rina, opened as a library item opens it for a member outside the libraries. */
    private AlvinorMemberStatusActivity open() throws Exception {
        // Signs in first, so the screen built next has a member to show.
        signIn(store, 1001, null);
        AlvinorMemberStatusActivity status = Robolectric.buildActivity(AlvinorMemberStatusActivity.class,
                new Intent(app(), AlvinorMemberStatusActivity.class)).setup().get();
        waitFor(() -> status.getBinding().textViewUserNameBottom.getText().length() > 0);
        return status;
    }
}

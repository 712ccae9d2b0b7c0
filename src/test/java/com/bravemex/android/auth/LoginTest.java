/*
 * Drives e-mail and password sign-in on the login screen by typing into its two fields and
 * pressing its button, then checks the session, the local refusal of an empty password, the
 * server's error dialog, and the forced re-login of a locked account. Every test first marks the
 * app online, then goes through the signIn helper.
 */
package com.bravemex.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.util.MyMember;
import com.google.android.material.textfield.TextInputLayout;

import app.core3.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Signing in with e-mail and password on NewLoginActivity, as the "please log in" paths open it. */
public class LoginTest extends StandInTest {

    @Before
    public void online() {
        // Without this status update the screen may treat itself as offline, so no login request
        // would go out.
        AppUtils.updateConnectionStatus(); // as AppLoader does at the start
    }

    /**
     * Types both fields and clicks; it returns at once, so a caller that needs the response must
     * wait for it.
     */
    private NewLoginActivity signIn(String email, String password) {
        NewLoginActivity activity = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        field(activity, R.id.login_email).getEditText().setText(email);
        field(activity, R.id.login_password).getEditText().setText(password);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    /**
     * The generic findViewById infers TextInputLayout from the return type; a different view at
     * that id fails with a ClassCastException.
     */
    private static TextInputLayout field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void emailAndPasswordOpenASession() throws Exception {
        signIn("rina@example.com", "rahasia123");
        waitFor(MyMember::isLoggedIn);
        // The same member id must appear both locally and in the store's record for the token, so
        // the token belongs to member 1001.
        assertEquals(1001, MyMember.getMemberId());
        assertEquals(1001, store.memberFor(MyMember.getToken()).get("id").getAsLong());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyCall() {
        // An empty password is caught on the screen: the field shows its error and
        // getLoginExecuted stays false, so no request was made and nothing needs waiting for.
        NewLoginActivity activity = signIn("rina@example.com", "");
        assertEquals("Silakan isi password Anda", field(activity, R.id.login_password).getError().toString());
        assertFalse(activity.getLoginExecuted());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        signIn("rina@example.com", "salah999");
        // The server's message reaches the member only through a dialog, so the test waits for one
        // before reading its text.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Email atau password salah.", message.getText().toString());
        assertFalse(MyMember.isLoggedIn());
    }

    @Test
    public void lockedAccountMovesToThisDevice() throws Exception {
        // This account is held by another session, so the first attempt ends in a dialog rather
        // than a login.
        signIn("budi@example.com", "budi2024");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(MyMember.isLoggedIn());
        // The second button sends the login again with force=1.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(MyMember::isLoggedIn);
        // After the forced login the member has exactly one session, the one whose token the app
        // now holds.
        assertEquals(1, store.sessionsOf(1002).size());
        assertTrue(store.memberFor(MyMember.getToken()) != null);
    }
}

/*
 * Covers the registration step on the login screen: the first press of the register button opens
 * the e-mail form, the second submits the address. An address already in the store gets a dialog
 * leading back to sign-in; a new one gets one mailed code and the verify screen, started with type
 * 1 and the address.
 */
package com.bravemex.android.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.google.android.material.textfield.TextInputLayout;

import app.core3.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Register by e-mail from the login screen: the address gets a code and the code check opens. */
public class RegisterTest extends StandInTest {

    @Before
    public void online() {
        // Without this status update the screen may treat itself as offline and send nothing.
        AppUtils.updateConnectionStatus(); // as AppLoader does at the start
    }

    @Test
    public void registeredAddressOffersToSignIn() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        // This first press only switches to the registration form; idling the main looper lets
        // that change take effect before the e-mail field is looked up.
        login.findViewById(R.id.register_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextInputLayout) login.findViewById(R.id.register_email)).getEditText().setText("rina@example.com");
        login.findViewById(R.id.register_button).performClick();

        // The dialog appears only after the server answers that the address is registered.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button returns to sign-in; idling applies the switch so the password field
        // is found and the register fragment reports it is no longer shown.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(login.findViewById(R.id.login_password));
        assertFalse(login.getFragmentShown());
    }

    @Test
    public void newAddressIsMailedACodeAndAskedForIt() throws Exception {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.register_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((TextInputLayout) login.findViewById(R.id.register_email)).getEditText().setText("sari@example.com");
        login.findViewById(R.id.register_button).performClick();

        // For a new address the screen starts the verify screen instead of showing a dialog.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent verify = shadowOf(app()).getNextStartedActivity();
        assertEquals(VerifyEmailActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals(1, verify.getIntExtra("type_verify", 0));
        assertEquals("sari@example.com", verify.getStringExtra("email"));
        // Exactly one message is queued for the address, so a single press sends a single code.
        assertEquals(1, store.outbox("sari@example.com").size());
    }
}

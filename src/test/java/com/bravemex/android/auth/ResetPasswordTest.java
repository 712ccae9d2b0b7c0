/*
 * Runs the forgot-password flow through three screens: the request screen mails a code, the verify
 * screen takes the latest code from the store's outbox, and the new-password screen saves the
 * password. The two helpers let each step confirm its dialog and pick up the activity it starts,
 * in that order.
 */
package com.bravemex.android.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import app.core3.AppUtils;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Forgot password: request a code, type it in, set a new password. */
public class ResetPasswordTest extends StandInTest {

    /**
     * Waits for a showing dialog, presses its positive button and runs the main looper so the
     * click's work goes through. ShadowDialog.reset then clears the latest dialog, so the next
     * call does not act on this same dialog again.
     */
    private static void confirmDialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.reset();
    }

    /**
     * Waits for the next started activity and takes it off the queue, so each call returns a new
     * screen's intent.
     */
    private static Intent next() throws Exception {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void mailedCodeLetsTheMemberSetANewPassword() throws Exception {
        AppUtils.updateConnectionStatus(); // as AppLoader does at the start
        Activity forgot = Robolectric.buildActivity(NewForgotPasswordActivity.class).setup().get();
        ((TextInputLayout) forgot.findViewById(R.id.forgot_password_email)).getEditText().setText("rina@example.com");
        forgot.findViewById(R.id.forgot_password_button).performClick();
        confirmDialog();

        Intent toVerify = next();
        // Type 2 tells the verify screen this is a password reset; registration uses 1.
        assertEquals(2, toVerify.getIntExtra("type_verify", 0));
        Activity verify = Robolectric.buildActivity(VerifyEmailActivity.class, toVerify).setup().get();
        // The last mail is used so that the newest code is typed even if the address holds older
        // ones.
        List<JsonObject> mails = store.outbox("rina@example.com");
        ((EditText) verify.findViewById(R.id.edit_code)).setText(mails.get(mails.size() - 1).get("code").getAsString());
        verify.findViewById(R.id.verify_button).performClick();

        Intent toPassword = next();
        assertEquals(NewPasswordActivity.class.getName(), toPassword.getComponent().getClassName());
        Activity password = Robolectric.buildActivity(NewPasswordActivity.class, toPassword).setup().get();
        ((EditText) password.findViewById(R.id.new_password)).setText("baru12345");
        ((EditText) password.findViewById(R.id.new_password_confirm)).setText("baru12345");
        password.findViewById(R.id.new_password_button).performClick();
        confirmDialog();

        // The password screen ends with result code 200 after the confirm dialog.
        assertEquals(200, shadowOf(password).getResultCode());
        // The store's record now holds the new password.
        assertEquals("baru12345", store.memberByEmail("rina@example.com").get("password").getAsString());
    }
}

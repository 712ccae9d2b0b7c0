/*
 * Drives the profile form from the hub into the e-mail check and back. Changing the e-mail and
 * saving starts VerifyEmailActivity with the new address. The resend button puts a mail in the
 * store's outbox for that address, and typing that mail's code and confirming finishes the screen
 * with RESULT_OK.
 */
package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.binding.ProfileEditBinding;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.account.VerifyEmailActivity;
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Edit profile: a new e-mail goes through the code check (flag 3, update) before the form goes on. */
public class ProfileEmailVerifyTest extends HubTest {

    @Test
    public void aNewEmailIsVerifiedWithAMailedCode() throws Exception {
        hub().onProfileClick(null);
        ProfileEditBinding b = next(ProfileSettingActivity.class).getBinding();
        // Edits only after the server's profile has filled the field, so the save sees the new
        // address.
        waitFor(() -> "rina@example.com".contentEquals(b.editEmail.getEditText().getText()));
        String email = "rina.baru@example.com";
        b.editEmail.getEditText().setText(email);
        b.buttonSave.performClick();

        Intent toVerify = shadowOf(app()).getNextStartedActivity();
        assertEquals(email, toVerify.getStringExtra("email"));
        VerifyEmailActivity verify = Robolectric.buildActivity(VerifyEmailActivity.class, toVerify).setup().get();
        verify.findViewById(R.id.btn_resend_code).performClick();
        // The code is read from the mail recorded for the new address, not the old one.
        waitFor(() -> !store.outbox(email).isEmpty());
        JsonObject mail = store.outbox(email).get(0);
        assertEquals(3, mail.get("flag").getAsInt());
        verify.getBinding().editCode.setText(mail.get("code").getAsString());
        verify.getBinding().emailButton.performClick();
        waitFor(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }
}

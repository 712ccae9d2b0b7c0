/*
 * Profile edit tests that start from the settings hub. The first waits for the hub header, opens
 * ProfileSettingActivity, renames the member and checks the store. The second changes country,
 * city and e-mail together, gets past the verify screen, and passes its result back to the form by
 * hand. The third checks that the city field is enabled for a member whose country loads as
 * Indonesia.
 */
package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import app.binding.ProfileEditBinding;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.account.VerifyEmailActivity;
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity;
import com.bravemex.android.setting.SettingActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile: the form fills from the server and saves a change. */
public class ProfileSettingTest extends HubTest {

    @Test
    public void savesAnEditedName() throws Exception {
        SettingActivity settings = hub();
        // The hub header is checked first, so the profile screen opens only after the member
        // refresh has landed.
        waitFor(() -> text(settings.getWindow().getDecorView(), R.id.smenu_user_title).equals("Rina Wijaya"));
        settings.onProfileClick(null);
        ProfileEditBinding b = next(ProfileSettingActivity.class).getBinding();
        EditText name = b.editName.getEditText();
        // Waiting on both name and city means the whole form has loaded, not only its first field.
        waitFor(() -> "Rina Wijaya".contentEquals(name.getText()) && "Bandung".contentEquals(b.editCity.getEditText().getText()));
        name.setText("Rina Putri");
        b.buttonSave.performClick();
        waitFor(() -> "Profil berhasil diperbarui.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Rina Putri", store.member(1001).get("fullname").getAsString());
    }

    @Test
    public void countryCityAndVerifiedNewEmail() throws Exception {
        ProfileSettingActivity profile = open(h -> h.onProfileClick(null), ProfileSettingActivity.class);
        ProfileEditBinding b = profile.getBinding();
        waitFor(() -> "Bandung".contentEquals(b.editCity.getEditText().getText()));
        b.editCountry.getEditText().setText("Malaysia");
        b.editCity.getEditText().setText("Jakarta");
        String mail = "rina.baru@example.com";
        b.editEmail.getEditText().setText(mail);
        b.buttonSave.performClick();
        Intent toVerify = shadowOf(app()).getNextStartedActivity();
        VerifyEmailActivity verify = Robolectric.buildActivity(VerifyEmailActivity.class, toVerify).setup().get();
        verify.getBinding().btnResendCode.performClick();
        waitFor(() -> !store.outbox(mail).isEmpty());
        verify.getBinding().editCode.setText(store.outbox(mail).get(0).get("code").getAsString());
        verify.getBinding().emailButton.performClick();
        waitFor(verify::isFinishing);
        // Robolectric does not deliver the result by itself, so the verify screen's result code is
        // handed to the form, which then saves all three fields.
        shadowOf(profile).receiveResult(toVerify, shadowOf(verify).getResultCode(), null);
        waitFor(() -> "Profil berhasil diperbarui.".equals(ShadowToast.getTextOfLatestToast()));
        com.google.gson.JsonObject m = store.member(1001);
        assertEquals(mail + "MalaysiaJakarta", m.get("email").getAsString() + m.get("country").getAsString() + m.get("city").getAsString());
    }

    @Test
    public void anIndonesianMembersCityFieldTakesInput() throws Exception {
        ProfileSettingActivity profile = open(h -> h.onProfileClick(null), ProfileSettingActivity.class);
        ProfileEditBinding b = profile.getBinding();
        waitFor(() -> "Indonesia".contentEquals(b.editCountry.getEditText().getText()));
        assertTrue(b.editCity.isEnabled() && b.editCity.getEditText().isEnabled());
    }
}

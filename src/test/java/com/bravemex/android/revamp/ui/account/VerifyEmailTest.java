package com.bravemex.android.revamp.ui.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.auth.NewPasswordActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The revamp code check: the mailed code leads on by the flag the screen was opened with. */
public class VerifyEmailTest extends StandInTest {

    private static VerifyEmailActivity open(String email, int flag) {
        Intent intent = new Intent(app(), VerifyEmailActivity.class).putExtra("email", email).putExtra("flag", flag);
        return Robolectric.buildActivity(VerifyEmailActivity.class, intent).setup().get();
    }

    private static Intent verify(VerifyEmailActivity screen, String code) throws Exception {
        screen.getBinding().editCode.setText(code);
        screen.getBinding().emailButton.performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void registrationCodeOpensTheFormAndAWrongOneShowsTheServersMessage() throws Exception {
        String code = store.issueCode("dewi@example.com", 1); // what the first register step mails
        VerifyEmailActivity screen = open("dewi@example.com", 1);

        assertEquals(null, verify(screen, "000000".equals(code) ? "111111" : "000000"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Kode verifikasi salah atau sudah tidak berlaku.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.reset();

        Intent form = verify(screen, code);
        assertEquals(FillDataRegisterActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("dewi@example.com", form.getStringExtra("email"));
    }

    @Test
    public void resentResetCodeLeadsToTheNewPasswordScreen() throws Exception {
        VerifyEmailActivity screen = open("rina@example.com", 2);
        screen.findViewById(R.id.btn_resend_code).performClick();
        waitFor(() -> !store.outbox("rina@example.com").isEmpty());
        List<JsonObject> mails = store.outbox("rina@example.com");
        assertEquals(2, mails.get(0).get("flag").getAsInt());

        Intent next = verify(screen, mails.get(0).get("code").getAsString());
        assertEquals(NewPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("rina@example.com", next.getStringExtra("email"));
    }
}

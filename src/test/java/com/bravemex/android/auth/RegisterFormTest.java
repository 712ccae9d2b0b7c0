/*
 * Walks e-mail registration from the code check to a signed-in member. A code is issued straight
 * into the store, typed into the verify screen, whose next started activity is then built as the
 * fill-in form. The form is filled once its city suggestions and default country are in, and it is
 * saved and confirmed. The stored member must match the signed-in id and the token's member.
 */
package com.bravemex.android.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.account.FillDataRegisterActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import app.core3.AppUtils;
import com.bravemex.util.MyMember;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Register by e-mail after the first step: the mailed code, the fill-in form, then signed in. */
public class RegisterFormTest extends StandInTest {

    /**
     * Takes a TextInputLayout id and writes into its inner EditText; a plain EditText id would
     * fail the cast.
     */
    private static void type(Activity a, int id, String text) {
        ((TextInputLayout) a.findViewById(id)).getEditText().setText(text);
    }

    @Test
    public void codeThenFormCreatesTheAccountAndSignsIn() throws Exception {
        AppUtils.updateConnectionStatus(); // as AppLoader does at the start
        // The type 1 here matches the type_verify 1 put on the intent below, so the code is issued
        // for the same purpose the screen checks.
        String code = store.issueCode("dewi@example.com", 1); // what the first step mails
        Intent toVerify = new Intent(app(), VerifyEmailActivity.class)
                .putExtra("type_verify", 1).putExtra("email", "dewi@example.com");
        Activity verify = Robolectric.buildActivity(VerifyEmailActivity.class, toVerify).setup().get();
        ((EditText) verify.findViewById(R.id.edit_code)).setText(code);
        verify.findViewById(R.id.verify_button).performClick();

        // peekNextStartedActivity leaves the intent queued; getNextStartedActivity then takes it
        // off, so a later wait does not see it again.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent toForm = shadowOf(app()).getNextStartedActivity();
        assertEquals(FillDataRegisterActivity.class.getName(), toForm.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(FillDataRegisterActivity.class, toForm).setup().get();
        AutoCompleteTextView city = (AutoCompleteTextView) ((TextInputLayout) form.findViewById(R.id.edit_city)).getEditText();
        EditText country = ((TextInputLayout) form.findViewById(R.id.edit_country)).getEditText();
        // Typing waits until the city field has its adapter and the country shows "Indonesia",
        // both filled in after the form opens.
        waitFor(() -> city.getAdapter() != null && "Indonesia".equals(country.getText().toString()));
        type(form, R.id.edit_name, "Dewi Lestari");
        type(form, R.id.edit_password, "rahasia123");
        type(form, R.id.edit_re_enter_password, "rahasia123");
        // Only a year is typed into the birth date field.
        type(form, R.id.edit_birhdate, "1995");
        type(form, R.id.edit_city, "Bandung");
        form.findViewById(R.id.gender_woman).performClick();
        form.findViewById(R.id.button_save).performClick();

        // The dialog must be showing, not just created, before its positive button is pressed to
        // confirm the save.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions are needed: the member exists in the store and the app holds a positive
        // member id.
        waitFor(() -> store.memberByEmail("dewi@example.com") != null && MyMember.getMemberId() > 0);
        JsonObject m = store.memberByEmail("dewi@example.com");
        // The new member's id agrees across the store, the app's local state and the session
        // token's owner.
        assertEquals(m.get("id").getAsLong(), MyMember.getMemberId());
        assertEquals("Dewi Lestari", m.get("fullname").getAsString());
        assertEquals("3273", m.get("id_kota").getAsString());
        assertEquals(m.get("id").getAsLong(), store.memberFor(MyMember.getToken()).get("id").getAsLong());
    }
}

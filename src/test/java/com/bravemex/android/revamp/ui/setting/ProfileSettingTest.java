package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity;
import com.bravemex.android.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile from the settings hub: the form fills from the server and saves a change. */
public class ProfileSettingTest extends StandInTest {

    @Test
    public void savesAnEditedName() throws Exception {
        ShoppingCartTest.signIn(store);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
        waitFor(() -> "Rina Wijaya".contentEquals(((TextView) hub.findViewById(R.id.smenu_user_title)).getText()));
        hub.onProfileClick(null);
        ProfileSettingActivity screen = Robolectric.buildActivity(ProfileSettingActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        EditText name = screen.getBinding().editName.getEditText();
        waitFor(() -> "Rina Wijaya".contentEquals(name.getText())
                && "Bandung".contentEquals(screen.getBinding().editCity.getEditText().getText()));

        name.setText("Rina Putri");
        screen.getBinding().buttonSave.performClick();
        waitFor(() -> "Profil berhasil diperbarui.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Rina Putri", store.member(1001).get("fullname").getAsString());
    }
}

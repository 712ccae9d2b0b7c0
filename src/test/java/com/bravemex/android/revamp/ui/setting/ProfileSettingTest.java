package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import app.binding.ProfileEditBinding;
import com.bravemex.android.R;
import com.bravemex.android.revamp.ui.setting.profileedit.ProfileSettingActivity;
import com.bravemex.android.setting.SettingActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile: the form fills from the server and saves a change. */
public class ProfileSettingTest extends HubTest {

    @Test
    public void savesAnEditedName() throws Exception {
        SettingActivity settings = hub();
        waitFor(() -> text(settings.getWindow().getDecorView(), R.id.smenu_user_title).equals("Rina Wijaya"));
        settings.onProfileClick(null);
        ProfileEditBinding b = next(ProfileSettingActivity.class).getBinding();
        EditText name = b.editName.getEditText();
        waitFor(() -> "Rina Wijaya".contentEquals(name.getText()) && "Bandung".contentEquals(b.editCity.getEditText().getText()));
        name.setText("Rina Putri");
        b.buttonSave.performClick();
        waitFor(() -> "Profil berhasil diperbarui.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Rina Putri", store.member(1001).get("fullname").getAsString());
    }
}

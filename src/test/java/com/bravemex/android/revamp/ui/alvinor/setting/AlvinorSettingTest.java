package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import com.bravemex.android.R;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The admin hub of a library as its administrator Admin Perpustakaan (1003) sees it. */
public class AlvinorSettingTest extends AlvinorAdminTest {

    @Test
    public void stopsTheDemoLibraryOnceConfirmed() throws Exception {
        AlvinorSettingActivity screen = open(AlvinorSettingActivity.class,
                new Intent().putExtra("data", new PerpustakaanTab(702, "Perpustakaan Sekolah", 1)));
        View demo = screen.findViewById(R.id.holder_demo);
        waitFor(() -> demo.getVisibility() == View.VISIBLE);
        assertEquals("Perpustakaan Sekolah", text(screen.findViewById(R.id.library_name)));
        screen.findViewById(R.id.button_member).performClick();
        Intent members = shadowOf(screen).getNextStartedActivity();
        assertEquals(AlvinorSettingMemberListActivity.class.getName(), members.getComponent().getClassName());
        assertEquals(702, members.getIntExtra("data", 0));

        screen.findViewById(R.id.button_stop_demo).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        assertEquals(0, store.find("libraries", 702).get("is_demo").getAsInt());
    }
}

package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab;
import com.bravemex.model.Member;
import com.bravemex.util.MyMember;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The admin hub of the demo library 702 as its administrator (1003) opens it: stop the demo. */
public class AlvinorSettingTest extends StandInTest {

    @Test
    public void stopsTheDemoLibraryOnceConfirmed() throws Exception {
        Member m = new Member();
        m.id = 1003;
        MyMember.login(m, store.openSession(1003, "", "Robolectric"));
        Intent intent = new Intent(app(), AlvinorSettingActivity.class)
                .putExtra("data", new PerpustakaanTab(702, "Perpustakaan Sekolah", 1));
        AlvinorSettingActivity screen = Robolectric.buildActivity(AlvinorSettingActivity.class, intent).setup().get();
        View demo = screen.findViewById(com.bravemex.android.R.id.holder_demo);
        waitFor(() -> demo.getVisibility() == View.VISIBLE);
        assertEquals("Perpustakaan Sekolah", ((TextView) screen.findViewById(com.bravemex.android.R.id.library_name)).getText().toString());

        screen.findViewById(com.bravemex.android.R.id.button_stop_demo).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        assertEquals(0, store.find("libraries", 702).get("is_demo").getAsInt());
        assertTrue(screen.isFinishing());
    }
}

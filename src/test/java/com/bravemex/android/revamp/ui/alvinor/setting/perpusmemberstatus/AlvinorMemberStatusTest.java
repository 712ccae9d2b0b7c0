package com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity;
import com.bravemex.model.Member;
import com.bravemex.util.MyMember;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Rina's (1001) member status in the white-label app, and its way home to her libraries. */
public class AlvinorMemberStatusTest extends StandInTest {

    @Test
    public void showsWhoIAmAndMyLibrariesAndLeadsToThem() throws Exception {
        Member m = new Member();
        m.id = 1001;
        MyMember.login(m, store.openSession(1001, "", "Robolectric"));
        AlvinorMemberStatusActivity status = Robolectric.buildActivity(AlvinorMemberStatusActivity.class,
                new Intent(app(), AlvinorMemberStatusActivity.class)).setup().get();

        waitFor(() -> status.getBinding().textViewUserNameBottom.getText().length() > 0);
        assertEquals("Hello Rina Wijaya", status.getBinding().textViewGreeting.getText().toString());
        assertEquals("rina@example.com", status.getBinding().textViewUserEmailBottom.getText().toString());
        assertEquals("Anggota Perpustakaan Kota", status.getBinding().textViewInfoMessage.getText().toString());

        status.getBinding().homeButton.performClick();
        assertEquals(AlvinorActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.google.android.material.appbar.MaterialToolbar;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The status of a member's join requests, opened from the member status screen. */
public class AlvinorSettingStatusMemberTest extends StandInTest {

    /** Budi (1002) has asked to join Perpustakaan Kota, which has not answered for 3 days. */
    @Test
    public void showsMyWaitingRequestAndGoesBack() throws Exception {
        AlvinorSettingStatusMemberActivity screen = open(1002);
        waitFor(() -> screen.getBinding().list.getChildCount() == 1);
        View row = screen.getBinding().list.getChildAt(0);
        assertEquals("Perpustakaan Kota", ((TextView) row.findViewById(R.id.text_member_permission)).getText().toString());
        assertEquals("3", ((TextView) row.findViewById(R.id.text_right)).getText().toString());
        assertEquals(View.GONE, screen.getBinding().textNoData.getVisibility());

        MaterialToolbar toolbar = screen.getBinding().toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(screen.isFinishing());
    }

    /** Rina (1001) is a member of her library and has no request waiting. */
    @Test
    public void withNoRequestSaysSo() throws Exception {
        AlvinorSettingStatusMemberActivity screen = open(1001);
        waitFor(() -> screen.getBinding().textNoData.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.getBinding().list.getAdapter().getItemCount());
    }

    /** Signed in, the member taps the request status button on the member status screen. */
    private AlvinorSettingStatusMemberActivity open(long member) throws Exception {
        signIn(store, member, null);
        AlvinorMemberStatusActivity status = Robolectric.buildActivity(AlvinorMemberStatusActivity.class,
                new Intent(app(), AlvinorMemberStatusActivity.class)).setup().get();
        status.getBinding().buttonStatusPengajuan.performClick();
        Intent next = shadowOf(status).getNextStartedActivity();
        assertEquals(AlvinorSettingStatusMemberActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AlvinorSettingStatusMemberActivity.class, next).setup().get();
    }
}

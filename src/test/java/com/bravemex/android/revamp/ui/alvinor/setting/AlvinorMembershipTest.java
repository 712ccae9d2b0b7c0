/*
 * Covers the signed-in user's membership list, which memberships(1001) opens for user 1001. It
 * should show one library the user belongs to and, once a pending request is added to library 702,
 * one request. Clicking the membership builds the member setting screen from the recorded intent;
 * that screen loads the member's number, the library name and the groups. The second test goes
 * from the list's add button to the voucher screen, where a submitted library code starts the join
 * form with the code as an extra.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bravemex.android.revamp.ui.alvinor.AlvinorMemberSettingActivity;
import com.bravemex.android.revamp.ui.alvinor.join.JoinAlvinorInputActivity;
import com.bravemex.android.revamp.ui.setting.voucher.AddVoucherFragment;
import com.bravemex.android.revamp.ui.setting.voucher.VoucherActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** My memberships, from the library home's menu: Rina's libraries and requests; one opens her place there, and a library's code joins another. */
public class AlvinorMembershipTest extends AlvinorAdminTest {

    @Test
    public void listsMyLibrariesAndOpensMyMembership() throws Exception {
        // The request is added before the list opens, so its first load counts it as the one
        // submission.
        store.find("libraries", 702).getAsJsonArray("pending").add(1001);
        AlvinorSettingListActivity list = memberships(1001);
        assertEquals(1, list.getMembershipAdapter().getItemCount());
        assertEquals("Rina Wijaya", text(list.getBinding().smenuUserTitle));
        assertEquals(1, list.getSubmissionAdapter().getItemCount());

        laidOut(list.getBinding().membershipList).getChildAt(0).performClick();
        AlvinorMemberSettingActivity mine = Robolectric.buildActivity(AlvinorMemberSettingActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> text(mine.getBinding().info1).equals("19900412"));
        assertEquals("Perpustakaan Kota", String.valueOf(mine.getBinding().toolbar.getTitle()));
        // Groups are listed as dash lines, each ending in a newline, so the single group Guru
        // gives this string.
        assertEquals("- Guru\n", text(mine.getBinding().textGroups));
    }

    @Test
    public void aLibraryCodeTypedInTheVoucherScreenLeadsToTheJoinForm() throws Exception {
        AlvinorSettingListActivity list = memberships(1001);
        // The program's start notes that it is online; the voucher screen reads that.
        app.core3.AppUtils.updateConnectionStatus();
        list.getBinding().buttonAdd.performClick();
        VoucherActivity screen = Robolectric.buildActivity(VoucherActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The input tab is the voucher screen's first fragment, and the code is typed into its
        // binding directly.
        AddVoucherFragment tab = (AddVoucherFragment) screen.getSupportFragmentManager().getFragments().get(0);
        tab.binding.voucherInput.setText("SEKOLAH1");
        tab.binding.buttonSubmit.performClick();
        // The join screen may not start at once after submit, so the intent is polled with peek
        // before it is taken.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent join = shadowOf(screen).getNextStartedActivity();
        assertEquals(JoinAlvinorInputActivity.class.getName(), join.getComponent().getClassName());
        assertEquals("SEKOLAH1", join.getStringExtra("code"));
    }
}

package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.bravemex.android.revamp.ui.alvinor.AlvinorMemberSettingActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** My memberships: Rina's libraries and requests; one opens her place there. */
public class AlvinorMembershipTest extends AlvinorAdminTest {

    @Test
    public void listsMyLibrariesAndOpensMyMembership() throws Exception {
        signIn(store, 1001, null);
        store.find("libraries", 702).getAsJsonArray("pending").add(1001);
        AlvinorSettingListActivity list = Robolectric.buildActivity(AlvinorSettingListActivity.class).setup().get();
        waitFor(() -> list.getMembershipAdapter().getItemCount() == 1);
        assertEquals("Rina Wijaya", text(list.getBinding().smenuUserTitle));
        assertEquals(1, list.getSubmissionAdapter().getItemCount());

        laidOut(list.getBinding().membershipList).getChildAt(0).performClick();
        AlvinorMemberSettingActivity mine = Robolectric.buildActivity(AlvinorMemberSettingActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> text(mine.getBinding().info1).equals("19900412"));
        assertEquals("Perpustakaan Kota", String.valueOf(mine.getBinding().toolbar.getTitle()));
        assertEquals("- Guru\n", text(mine.getBinding().textGroups));
    }
}

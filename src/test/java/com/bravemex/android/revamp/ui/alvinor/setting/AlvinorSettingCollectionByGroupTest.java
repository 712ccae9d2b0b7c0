/*
 * Covers the screen listing one allotment group's collections. The first test opens library 701's
 * allotment list, waits for the first row's info, clicks that row's first group link and builds
 * the group screen from the recorded intent. It then takes back collection 801 through a confirm
 * dialog, checks the screen and the store's allocations, and leaves with back to read the result
 * code. The second test opens the group screen directly and checks that delete on the row that
 * moved up names that row's new collection. The third signs in user 1001 and expects an empty
 * list.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.alvinor.AllocationGroup;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Library 701's group Guru, opened from its link on the allotment list, holds 801 and 802; 801 is taken back and leaving reports the change. */
public class AlvinorSettingCollectionByGroupTest extends StandInTest {

    @Test
    public void listsAGroupsCollectionsAndTakesOneBack() throws Exception {
        // The allotment list takes only the library id, under data.
        Intent intent = new Intent(app(), AlvinorSettingPublicationAllocationActivity.class).putExtra("data", 701);
        AlvinorSettingPublicationAllocationActivity list = Admin.open(store, AlvinorSettingPublicationAllocationActivity.class, intent);
        waitFor(() -> Admin.row(list.getBinding().recyclerviewHistory, 0) != null);
        // Once its cover is in, the row tells its copies and days.
        TextView info = Admin.row(list.getBinding().recyclerviewHistory, 0).itemView.findViewById(R.id.text_info);
        waitFor(() -> info.getVisibility() == View.VISIBLE);
        // Copies and days of the first allotment share one text, joined by a slash.
        assertEquals("2 salinan/14 hari", info.getText().toString());
        ((LinearLayout) Admin.row(list.getBinding().recyclerviewHistory, 0).itemView.findViewById(R.id.list_group)).getChildAt(0).performClick();

        // Building the group screen from the link's intent gives it whatever extras the link
        // sends.
        AlvinorSettingCollectionByGroupActivity screen =
                Admin.open(store, AlvinorSettingCollectionByGroupActivity.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> Admin.row(screen.getBinding().list, 0) != null);
        assertEquals("Guru", screen.getBinding().toolbar.getTitle().toString());
        assertEquals(2, screen.getAdapter().getItemCount());
        assertEquals("2 salinan", ((TextView) Admin.row(screen.getBinding().list, 0).itemView.findViewById(R.id.text_copy)).getText().toString());

        Admin.row(screen.getBinding().list, 0).itemView.findViewById(R.id.button_delete).performClick();
        // The prompt names the publication type, the title and the group, so a wrong row would
        // show a different title here.
        assertEquals("Anda akan menghapus book Senja di Pelabuhan dari Guru?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> screen.getAdapter().getItemCount() == 1);
        assertEquals(802, screen.getAdapter().getCurrentList().get(0).getId());
        // Taking back 801 empties the groups of the first stored allocation, so the change is
        // written and not only hidden.
        assertTrue(store.section("alvinor_admin").getAsJsonArray("allocations").get(0).getAsJsonObject().getAsJsonArray("groups").isEmpty());
        // A take-back leaves the screen open; only back ends it.
        assertFalse(screen.isFinishing());

        screen.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(screen.isFinishing());
        // The result code is checked exactly, so any other code set on leaving fails here.
        assertEquals(240, shadowOf(screen).getResultCode());
    }

    @Test
    public void theRowThatMovesUpAfterATakeBackOffersItsOwnCollection() throws Exception {
        // The library id goes under id and the AllocationGroup under data, the extras the group
        // screen reads.
        Intent intent = new Intent(app(), AlvinorSettingCollectionByGroupActivity.class)
                .putExtra("id", 701).putExtra("data", new AllocationGroup(801, "book", 601, "Guru"));
        AlvinorSettingCollectionByGroupActivity screen = Admin.open(store, AlvinorSettingCollectionByGroupActivity.class, intent);
        // Waiting for row 1 makes sure both rows are bound before the first is deleted.
        waitFor(() -> Admin.row(screen.getBinding().list, 1) != null);
        Admin.row(screen.getBinding().list, 0).itemView.findViewById(R.id.button_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Row 1 gone and row 0 present means the list has laid out again after the removal, so row
        // 0's holder now shows 802.
        waitFor(() -> screen.getAdapter().getItemCount() == 1 && Admin.row(screen.getBinding().list, 1) == null
                && Admin.row(screen.getBinding().list, 0) != null);

        // 802 moved up to the first row; its delete names it.
        Admin.row(screen.getBinding().list, 0).itemView.findViewById(R.id.button_delete).performClick();
        // A holder still tied to 801 would name the first title; this one shows the delete follows
        // the row's current item.
        assertEquals("Anda akan menghapus book Jejak Kerajaan Lama dari Guru?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aMemberWhoDoesNotRunTheLibraryIsShownNoCollections() throws Exception {
        // Signs in user 1001 directly, so the screen below is built with plain Robolectric rather
        // than through Admin.open.
        signIn(store, 1001, null);
        Intent intent = new Intent(app(), AlvinorSettingCollectionByGroupActivity.class)
                .putExtra("id", 701).putExtra("data", new AllocationGroup(801, "book", 601, "Guru"));
        AlvinorSettingCollectionByGroupActivity screen = Robolectric.buildActivity(AlvinorSettingCollectionByGroupActivity.class, intent).setup().get();
        // An empty list gives no row to wait on, so loadingInit hiding marks the end of the load
        // instead.
        waitFor(() -> screen.getBinding().loadingInit.getVisibility() == View.GONE);
        assertEquals(0, screen.getAdapter().getItemCount());
        assertFalse(screen.isFinishing());
    }
}

/*
 * Drives library 701's allotment flow from start to finish. The allocation list is opened with the
 * library id under "data", and its first row's edit button leads to the edit screen. There,
 * checking a group box adds a second group to the stored allotment, and the fourth choice in the
 * duration bottom sheet sets 90 days. Each step waits on either the UI or the "alvinor_admin"
 * store section, so the assertions run only after the screens have loaded and written back.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.UpdateDurationAllocationBottomSheet;
import com.google.gson.JsonObject;
import org.junit.Test;

/** Library 701's allotments (seed: 801 to Guru for 14 days): Siswa added and 90 days set. */
public class AlvinorSettingPublicationAllocationTest extends StandInTest {

    @Test
    public void allotsACollectionToAGroupForADuration() throws Exception {
        Intent intent = new Intent(app(), AlvinorSettingPublicationAllocationActivity.class).putExtra("data", 701);
        AlvinorSettingPublicationAllocationActivity list = Admin.open(store, AlvinorSettingPublicationAllocationActivity.class, intent);
        // Waits until the third history row is bound, so the first row can be read. That row's
        // group list holds one child, the seed's single group.
        waitFor(() -> Admin.row(list.getBinding().recyclerviewHistory, 2) != null);
        assertEquals(1, ((LinearLayout) Admin.row(list.getBinding().recyclerviewHistory, 0).itemView.findViewById(R.id.list_group)).getChildCount());
        Admin.row(list.getBinding().recyclerviewHistory, 0).itemView.findViewById(R.id.button_edit).performClick();

        // The edit button starts the edit activity. Its intent is taken from the list's shadow and
        // handed to Admin.open, so the edit screen gets the extras the list put on it.
        Intent edit = shadowOf(list).getNextStartedActivity();
        AlvinorSettingPublicationAllocationEditActivity screen = Admin.open(store, AlvinorSettingPublicationAllocationEditActivity.class, edit);
        waitFor(() -> Admin.row(screen.getBinding().groups, 2) != null);
        // "14 hari" is the seeded 14-day duration as the edit screen shows it.
        assertEquals("14 hari", screen.getBinding().textLoanValue.getText().toString());
        ((CompoundButton) Admin.row(screen.getBinding().groups, 1).itemView.findViewById(R.id.checkbox)).setChecked(true);
        waitFor(() -> allotment().getAsJsonArray("groups").size() == 2);

        screen.getBinding().buttonSettingQueue.performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("update duration") != null);
        UpdateDurationAllocationBottomSheet sheet =
                (UpdateDurationAllocationBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("update duration");
        // Position 3 is the fourth duration choice. After its click, both the label and the stored
        // duration read 90.
        waitFor(() -> Admin.row(sheet.getBinding().list, 3) != null);
        Admin.row(sheet.getBinding().list, 3).itemView.performClick();
        waitFor(() -> screen.getBinding().textLoanValue.getText().toString().equals("90 hari"));
        assertEquals(90, allotment().get("duration").getAsInt());
    }

    /**
     * Reads the first stored allocation, the one the seed creates. It is called anew inside each
     * wait, so every poll goes back to the store.
     */
    private JsonObject allotment() {
        return store.section("alvinor_admin").getAsJsonArray("allocations").get(0).getAsJsonObject();
    }
}

package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation;
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.UpdateDurationAllocationBottomSheet;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;

/** Collection 801 of library 701 (seed: allotted to Guru for 14 days). */
public class AlvinorSettingPublicationAllocationEditTest extends StandInTest {

    @Test
    public void allotsTheCollectionToAGroupForADuration() throws Exception {
        // Opened as the allocation list opens it: the library id and the collection's row.
        AlvinorAllocation row = new AlvinorAllocation(801, "2 salinan", "14", "14 hari", "book", "Senja di Pelabuhan",
                "Ayu Lestari", "", 212, 150, List.of(), "");
        Intent intent = new Intent(app(), AlvinorSettingPublicationAllocationEditActivity.class)
                .putExtra("library_id", 701).putExtra("data", row);
        AlvinorSettingPublicationAllocationEditActivity screen = Admin.open(store, AlvinorSettingPublicationAllocationEditActivity.class, intent);
        waitFor(() -> Admin.row(screen.getBinding().groups, 2) != null);
        assertEquals("14 hari", screen.getBinding().textLoanValue.getText().toString());

        // Siswa ticked.
        ((android.widget.CompoundButton) Admin.row(screen.getBinding().groups, 1).itemView.findViewById(R.id.checkbox)).setChecked(true);
        waitFor(() -> allotment().getAsJsonArray("groups").size() == 2);

        screen.getBinding().buttonSettingQueue.performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("update duration") != null);
        UpdateDurationAllocationBottomSheet sheet =
                (UpdateDurationAllocationBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("update duration");
        waitFor(() -> Admin.row(sheet.getBinding().list, 3) != null);
        // The last choice is 90 days.
        Admin.row(sheet.getBinding().list, 3).itemView.performClick();
        waitFor(() -> screen.getBinding().textLoanValue.getText().toString().equals("90 hari"));
        assertEquals(90, allotment().get("duration").getAsInt());
    }

    private JsonObject allotment() {
        return store.section("alvinor_admin").getAsJsonArray("allocations").get(0).getAsJsonObject();
    }
}

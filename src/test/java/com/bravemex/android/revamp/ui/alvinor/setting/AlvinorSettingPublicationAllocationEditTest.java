package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import app.adapter2.OptionGroupAdapter;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.alvinor.AlvinorAllocation;
import com.bravemex.android.revamp.ui.alvinor.bottomsheet.UpdateDurationAllocationBottomSheet;
import com.bravemex.model.Member;
import com.bravemex.util.MyMember;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Collection 801 of library 701 (seed: allotted to Guru for 14 days) as its administrator Budi (1003) allots it. */
public class AlvinorSettingPublicationAllocationEditTest extends StandInTest {

    @Test
    public void allotsTheCollectionToAGroupForADuration() throws Exception {
        Member m = new Member();
        m.id = 1003;
        MyMember.login(m, store.openSession(1003, "", "Robolectric"));
        // Opened as the allocation list opens it: the library id and the collection's row.
        AlvinorAllocation row = new AlvinorAllocation(801, "2 salinan", "14", "14 hari", "book", "Senja di Pelabuhan",
                "Ayu Lestari", "", 212, 150, List.of(), "");
        Intent intent = new Intent(app(), AlvinorSettingPublicationAllocationEditActivity.class)
                .putExtra("library_id", 701).putExtra("data", row);
        AlvinorSettingPublicationAllocationEditActivity screen =
                Robolectric.buildActivity(AlvinorSettingPublicationAllocationEditActivity.class, intent).setup().visible().get();
        OptionGroupAdapter groups = (OptionGroupAdapter) screen.getBinding().groups.getAdapter();
        waitFor(() -> groups.getItemCount() == 3 && row(screen.getBinding().groups, 1) != null);
        assertEquals("14 hari", screen.getBinding().textLoanValue.getText().toString());

        // Siswa ticked.
        ((android.widget.CompoundButton) row(screen.getBinding().groups, 1).itemView.findViewById(R.id.checkbox)).setChecked(true);
        waitFor(() -> allotment().getAsJsonArray("groups").size() == 2);

        screen.getBinding().buttonSettingQueue.performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("update duration") != null);
        UpdateDurationAllocationBottomSheet sheet =
                (UpdateDurationAllocationBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("update duration");
        waitFor(() -> sheet.getAdapter().getItemCount() == 4 && row(sheet.getBinding().list, 3) != null);
        // The last choice is 90 days.
        row(sheet.getBinding().list, 3).itemView.performClick();
        waitFor(() -> screen.getBinding().textLoanValue.getText().toString().equals("90 hari"));
        assertEquals(90, allotment().get("duration").getAsInt());
    }

    private JsonObject allotment() {
        return store.section("alvinor_admin").getAsJsonArray("allocations").get(0).getAsJsonObject();
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }
}

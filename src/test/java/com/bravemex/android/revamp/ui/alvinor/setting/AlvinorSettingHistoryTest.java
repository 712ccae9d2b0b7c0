package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.alvinor.AlvinorHistory;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab;
import com.bravemex.model.Member;
import com.bravemex.util.MyMember;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The activity history of library 701 as its administrator Budi (1003) reads it. */
public class AlvinorSettingHistoryTest extends StandInTest {

    @Test
    public void showsTheHistoryAndNarrowsItToOneKind() throws Exception {
        Member m = new Member();
        m.id = 1003;
        MyMember.login(m, store.openSession(1003, "", "Robolectric"));
        // Opened as the admin hub opens it: the hub's own extras, the library tab under "data".
        Intent intent = new Intent(app(), AlvinorSettingHistoryActivity.class)
                .putExtra("data", new PerpustakaanTab(701, "Perpustakaan Kota", 0));
        AlvinorSettingHistoryActivity screen = Robolectric.buildActivity(AlvinorSettingHistoryActivity.class, intent).setup().visible().get();
        waitFor(() -> screen.getBinding().spinner.getCount() == 4 && history(screen).size() == 1);
        assertEquals("Januari 2024", history(screen).get(0).getLabel());
        assertEquals(List.of("Batas pinjam diubah menjadi 3", "Kelompok Tamu ditambahkan"), history(screen).get(0).getActivities());

        screen.getBinding().spinner.setSelection(1);
        waitFor(() -> history(screen).get(0).getActivities().size() == 1);
        assertEquals(List.of("Kelompok Tamu ditambahkan"), history(screen).get(0).getActivities());
    }

    private static List<AlvinorHistory> history(AlvinorSettingHistoryActivity screen) {
        return screen.getAdapter().getCurrentList();
    }
}

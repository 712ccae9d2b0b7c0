/*
 * Opens library 701's history screen and waits for its filter spinner's four entries and one month
 * block. It checks the month label and that month's two entries. It then selects the second
 * spinner entry and checks that the month narrows to one entry.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.alvinor.AlvinorHistory;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab;
import java.util.List;
import org.junit.Test;

/** The activity history of library 701. */
public class AlvinorSettingHistoryTest extends StandInTest {

    @Test
    public void showsTheHistoryAndNarrowsItToOneKind() throws Exception {
        // As the admin hub opens it: the library tab under "data".
        Intent intent = new Intent(app(), AlvinorSettingHistoryActivity.class)
                .putExtra("data", new PerpustakaanTab(701, "Perpustakaan Kota", 0));
        AlvinorSettingHistoryActivity screen = Admin.open(store, AlvinorSettingHistoryActivity.class, intent);
        // Both the spinner's four options and the one month must be loaded before anything is
        // asserted.
        waitFor(() -> screen.getBinding().spinner.getCount() == 4 && history(screen).size() == 1);
        assertEquals("Januari 2024", history(screen).get(0).getLabel());
        assertEquals(List.of("Batas pinjam diubah menjadi 3", "Kelompok Tamu ditambahkan"), history(screen).get(0).getActivities());

        // Selecting position 1 keeps one kind of activity; the month stays, holding only the group
        // entry.
        screen.getBinding().spinner.setSelection(1);
        waitFor(() -> history(screen).get(0).getActivities().size() == 1);
        assertEquals(List.of("Kelompok Tamu ditambahkan"), history(screen).get(0).getActivities());
    }

    private static List<AlvinorHistory> history(AlvinorSettingHistoryActivity screen) {
        // Each item is one month with its activities, read from the adapter's current list.
        return screen.getAdapter().getCurrentList();
    }
}

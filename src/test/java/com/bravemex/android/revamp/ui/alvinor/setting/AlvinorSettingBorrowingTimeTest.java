package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import org.junit.Test;

/** How long library 701's collections are lent (a week until set). */
public class AlvinorSettingBorrowingTimeTest extends StandInTest {

    @Test
    public void setsACollectionsBorrowingTime() throws Exception {
        AlvinorSettingBorrowingTimeActivity screen = open();
        assertEquals("7 hari", screen.getAdapter().getData().get(0).getBorrow());

        Admin.row(screen.getBinding().list, 0).itemView.performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("show queue") != null);
        CollectionBorrowingTimeQueueBottomSheet sheet =
                (CollectionBorrowingTimeQueueBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("show queue");
        waitFor(() -> sheet.getView() != null && Admin.row(sheet.getView().findViewById(R.id.list), 2) != null);
        // The third choice is two weeks.
        Admin.row(sheet.getView().findViewById(R.id.list), 2).itemView.performClick();
        waitFor(() -> store.find("libraries", 701).getAsJsonArray("collections").get(0).getAsJsonObject().has("borrow_days"));

        assertEquals("14 hari", open().getAdapter().getData().get(0).getBorrow());
    }

    private AlvinorSettingBorrowingTimeActivity open() throws Exception {
        Intent intent = new Intent(app(), AlvinorSettingBorrowingTimeActivity.class).putExtra("library_id", 701);
        AlvinorSettingBorrowingTimeActivity screen = Admin.open(store, AlvinorSettingBorrowingTimeActivity.class, intent);
        waitFor(() -> screen.getAdapter().getItemCount() == 3 && Admin.row(screen.getBinding().list, 0) != null);
        return screen;
    }
}

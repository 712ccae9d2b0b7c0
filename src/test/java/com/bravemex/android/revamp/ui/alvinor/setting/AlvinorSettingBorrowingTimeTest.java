package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.bravemex.android.R;
import org.junit.Test;
import org.robolectric.Robolectric;

/** How long library 701's collections are lent (a week until set). */
public class AlvinorSettingBorrowingTimeTest extends AlvinorAdminTest {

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

    /** As the administrator's hub of library 701 opens it. */
    private AlvinorSettingBorrowingTimeActivity open() throws Exception {
        AlvinorSettingActivity hub = Robolectric.buildActivity(AlvinorSettingActivity.class, tapMembership(701)).setup().get();
        hub.findViewById(R.id.button_borrowing_time).performClick();
        AlvinorSettingBorrowingTimeActivity screen = Robolectric.buildActivity(AlvinorSettingBorrowingTimeActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> screen.getAdapter().getItemCount() == 3 && Admin.row(screen.getBinding().list, 0) != null);
        return screen;
    }
}

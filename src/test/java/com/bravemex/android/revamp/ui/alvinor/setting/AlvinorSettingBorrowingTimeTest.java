/*
 * Tests library 701's borrowing-time screen, reached the way its admin hub reaches it. start()
 * builds the hub from a membership tap, clicks its borrowing-time button and builds the started
 * screen as visible so its list lays out. open() also waits for the three seeded collections and
 * the first row. One test picks a new duration in the queue bottom sheet, then checks the store
 * and a freshly opened screen. The other adds collections and checks that scrolling loads the
 * rest.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.bravemex.android.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/** How long library 701's collections are lent (a week until set). */
public class AlvinorSettingBorrowingTimeTest extends AlvinorAdminTest {

    @Test
    public void setsACollectionsBorrowingTime() throws Exception {
        // A collection with no duration set shows the default, 7 days.
        AlvinorSettingBorrowingTimeActivity screen = open();
        assertEquals("7 hari", screen.getAdapter().getData().get(0).getBorrow());

        Admin.row(screen.getBinding().list, 0).itemView.performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("show queue") != null);
        CollectionBorrowingTimeQueueBottomSheet sheet =
                (CollectionBorrowingTimeQueueBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("show queue");
        waitFor(() -> sheet.getView() != null && Admin.row(sheet.getView().findViewById(R.id.list), 2) != null);
        // The third choice is two weeks.
        Admin.row(sheet.getView().findViewById(R.id.list), 2).itemView.performClick();
        // borrow_days is absent from the seed, so its appearance on the first collection marks the
        // save.
        waitFor(() -> store.find("libraries", 701).getAsJsonArray("collections").get(0).getAsJsonObject().has("borrow_days"));

        // A second screen reloads from the store, so this shows the value was kept and not only
        // displayed.
        assertEquals("14 hari", open().getAdapter().getData().get(0).getBorrow());
    }

    @Test
    public void scrollingDownListsEveryCollection() throws Exception {
        // 57 added to the 3 seeded makes 60 collections, and the added ids run from 900 to 956.
        JsonArray collections = store.find("libraries", 701).getAsJsonArray("collections");
        for (int i = 0; i < 57; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("collection_id", 900 + i);
            c.addProperty("publication_type", "book");
            c.addProperty("edition_id", 501);
            c.addProperty("stock", 1);
            collections.add(c);
        }
        AlvinorSettingBorrowingTimeActivity screen = start();
        // Only 48 of the 60 arrive first, and loading must have ended before the scroll.
        waitFor(() -> screen.getAdapter().getItemCount() == 48 && !screen.getLoading());
        laidOut(screen.getBinding().list).scrollBy(0, 100_000);
        // Scrolling far past the end brings the other 12; index 59 is the last one added, id 900 +
        // 56 = 956.
        waitFor(() -> screen.getAdapter().getItemCount() == 60);
        assertEquals(956, screen.getAdapter().getData().get(59).getCollectionId());
    }

    /** As the administrator's hub of library 701 opens it. */
    private AlvinorSettingBorrowingTimeActivity start() throws Exception {
        AlvinorSettingActivity hub = Robolectric.buildActivity(AlvinorSettingActivity.class, tapMembership(701)).setup().get();
        hub.findViewById(R.id.button_borrowing_time).performClick();
        return Robolectric.buildActivity(AlvinorSettingBorrowingTimeActivity.class,
                shadowOf(hub).getNextStartedActivity()).setup().visible().get();
    }

    private AlvinorSettingBorrowingTimeActivity open() throws Exception {
        AlvinorSettingBorrowingTimeActivity screen = start();
        waitFor(() -> screen.getAdapter().getItemCount() == 3 && Admin.row(screen.getBinding().list, 0) != null);
        return screen;
    }
}

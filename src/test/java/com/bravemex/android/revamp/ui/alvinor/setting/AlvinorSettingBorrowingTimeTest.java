package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.StandInTest;
import com.bravemex.model.Member;
import com.bravemex.util.MyMember;
import org.junit.Test;
import org.robolectric.Robolectric;

/** How long library 701's collections are lent (a week each until set), as its administrator Budi (1003) sets one. */
public class AlvinorSettingBorrowingTimeTest extends StandInTest {

    @Test
    public void setsACollectionsBorrowingTime() throws Exception {
        Member m = new Member();
        m.id = 1003;
        MyMember.login(m, store.openSession(1003, "", "Robolectric"));
        AlvinorSettingBorrowingTimeActivity screen = open();
        assertEquals("7 hari", screen.getAdapter().getData().get(0).getBorrow());

        row(screen.getBinding().list, 0).itemView.performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("show queue") != null);
        CollectionBorrowingTimeQueueBottomSheet sheet =
                (CollectionBorrowingTimeQueueBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("show queue");
        waitFor(() -> sheet.getView() != null && sheet.getAdapter().getItemCount() == 4
                && row(sheet.getView().findViewById(com.bravemex.android.R.id.list), 2) != null);
        // The third choice is two weeks.
        row(sheet.getView().findViewById(com.bravemex.android.R.id.list), 2).itemView.performClick();
        waitFor(() -> store.find("libraries", 701).getAsJsonArray("collections").get(0).getAsJsonObject().has("borrow_days"));

        assertEquals("14 hari", open().getAdapter().getData().get(0).getBorrow());
    }

    /** Opened for library 701 under "library_id", the extra the screen reads. */
    private AlvinorSettingBorrowingTimeActivity open() throws Exception {
        Intent intent = new Intent(app(), AlvinorSettingBorrowingTimeActivity.class).putExtra("library_id", 701);
        AlvinorSettingBorrowingTimeActivity screen = Robolectric.buildActivity(AlvinorSettingBorrowingTimeActivity.class, intent).setup().visible().get();
        waitFor(() -> screen.getAdapter().getItemCount() == 3 && row(screen.getBinding().list, 0) != null);
        return screen;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position);
    }
}

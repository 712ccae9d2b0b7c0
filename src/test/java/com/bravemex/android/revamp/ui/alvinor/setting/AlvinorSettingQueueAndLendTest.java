/*
 * Checks both limit settings of library 701. The screen is opened with the id under "data" and
 * shows the seeded 3 loans and 5 queue places. Each button opens a bottom sheet of choices, and a
 * pick writes back to the "limits" array and updates the matching label. Both sheets are the same
 * class: the borrow sheet is found by the tag "show_borrow" and the queue sheet by an empty tag.
 */
package com.bravemex.android.revamp.ui.alvinor.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.StandInTest;
import org.junit.Test;

/** Library 701's loan and queue limits (seed: 3 loans, 5 queue places). */
public class AlvinorSettingQueueAndLendTest extends StandInTest {

    @Test
    public void setsTheLoanAndQueueLimits() throws Exception {
        // As the admin hub opens it.
        Intent intent = new Intent(app(), AlvinorSettingQueueAndLendActivity.class).putExtra("data", 701);
        AlvinorSettingQueueAndLendActivity screen = Admin.open(store, AlvinorSettingQueueAndLendActivity.class, intent);
        waitFor(() -> screen.getBinding().textLoanTimeValue.getText().toString().equals("3 koleksi"));
        assertEquals("5 koleksi", screen.getBinding().textQueueValue.getText().toString());

        screen.getBinding().buttonSettingBorrow.performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("show_borrow") != null);
        AlvinorSettingUpdateQueueAndLendBottomActivity sheet =
                (AlvinorSettingUpdateQueueAndLendBottomActivity) screen.getSupportFragmentManager().findFragmentByTag("show_borrow");
        // Waits for all five choices and for the row at position 3 to be laid out, because
        // findViewHolderForAdapterPosition returns null for rows that are not bound yet.
        waitFor(() -> sheet.getAdapter().getItemCount() == 5 && sheet.getBinding().list.findViewHolderForAdapterPosition(3) != null);
        // getSelected reports the current value, not a position. Here it is 3 loans, and the queue
        // sheet below reports 5 places.
        assertEquals(3, sheet.getAdapter().getSelected());
        // The fourth choice is 5 loans.
        RecyclerView.ViewHolder five = sheet.getBinding().list.findViewHolderForAdapterPosition(3);
        five.itemView.performClick();

        waitFor(() -> screen.getBinding().textLoanTimeValue.getText().toString().equals("5 koleksi"));
        // The first entry of "limits" now stores 5 as limit_borrow.
        assertEquals(5, store.section("alvinor_admin").getAsJsonArray("limits").get(0).getAsJsonObject().get("limit_borrow").getAsInt());

        // The queue limit has its own sheet: 10 places.
        screen.getBinding().buttonSettingQueue.performClick();
        // The queue sheet is added under an empty tag, so that is the tag it is looked up by.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("") != null);
        AlvinorSettingUpdateQueueAndLendBottomActivity queue =
                (AlvinorSettingUpdateQueueAndLendBottomActivity) screen.getSupportFragmentManager().findFragmentByTag("");
        // Position 4, the fifth choice, is clicked only once the sheet shows 5 as selected and
        // that row is bound. It leads to 10 places.
        waitFor(() -> queue.getAdapter().getSelected() == 5 && queue.getBinding().list.findViewHolderForAdapterPosition(4) != null);
        queue.getBinding().list.findViewHolderForAdapterPosition(4).itemView.performClick();
        waitFor(() -> screen.getBinding().textQueueValue.getText().toString().equals("10 koleksi"));
    }
}

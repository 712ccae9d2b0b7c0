package com.bravemex.android.revamp.ui.alvinor.queue;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanTab;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** My loans and my queue in library 701 (seed: Rina holds 801 and waits for 802, which 1003 holds). */
public class AlvinorLoanQueueActivityTest extends StandInTest {

    @Test
    public void showsMyLoansAndQueueAndCancelsTheQueuePlace() throws Exception {
        AlvinorLoanQueueActivity screen = open(1001);
        waitFor(() -> text(screen.getBinding().e).equals("Antrian (1)"));
        assertEquals("Peminjaman (1)", text(screen.getBinding().d));
        assertEquals("Senja di Pelabuhan", rowTitle(screen.getBinding().listBorrowed));
        assertEquals("Jejak Kerajaan Lama", rowTitle(screen.getBinding().listQueue));

        confirmMainButton(screen.getBinding().listQueue);
        waitFor(() -> text(screen.getBinding().e).equals("Antrian "));
        assertEquals(View.VISIBLE, screen.getBinding().i.getVisibility());
        assertEquals("Peminjaman (1)", text(screen.getBinding().d));
    }

    @Test
    public void aReturnedCopyGoesToTheHeadOfTheQueue() throws Exception {
        AlvinorLoanQueueActivity holder = open(1003);
        waitFor(() -> text(holder.getBinding().d).equals("Peminjaman (1)"));
        confirmMainButton(holder.getBinding().listBorrowed);
        waitFor(() -> text(holder.getBinding().d).equals("Peminjaman "));

        AlvinorLoanQueueActivity rina = open(1001);
        waitFor(() -> text(rina.getBinding().d).equals("Peminjaman (2)"));
        assertEquals("Antrian ", text(rina.getBinding().e));
    }

    /** Signed in as the member, opened as the loan screen opens it: the library tab under "data". */
    private AlvinorLoanQueueActivity open(long memberId) {
        signIn(store, memberId, null);
        Intent intent = new Intent(app(), AlvinorLoanQueueActivity.class)
                .putExtra("data", new PerpustakaanTab(701, "Perpustakaan Kota", 0));
        return Robolectric.buildActivity(AlvinorLoanQueueActivity.class, intent).setup().get();
    }

    /** Taps the first row's button and confirms the dialog. */
    private void confirmMainButton(RecyclerView list) throws Exception {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.button_loan).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String rowTitle(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return text(list.getChildAt(0).findViewById(R.id.text_title));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}

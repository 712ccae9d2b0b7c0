/*
 * Opens the loans-and-queue screen through the library home's menu for a signed-in member, then
 * checks header counts, row titles and estimates. Tapping a row's button and confirming the
 * AlertDialog cancels a queue place, returns a loan, or returns a loan from a second library that
 * the test adds to the store. Headers show "(n)" while their list has items; once a list is empty
 * the header loses the count, as the asserts show.
 */
package com.bravemex.android.revamp.ui.alvinor.queue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** My loans and my queue from the library home's menu (seed: in library 701 Rina holds 801 and waits for 802, which 1003 holds). */
public class AlvinorLoanQueueActivityTest extends StandInTest {

    @Test
    public void showsMyLoansAndQueueAndCancelsTheQueuePlace() throws Exception {
        AlvinorLoanQueueActivity screen = open(1001);
        // Both lists load asynchronously; the test waits on the queue header and then reads the
        // others.
        waitFor(() -> text(screen.getBinding().e).equals("Antrian (1)"));
        assertEquals("Peminjaman (1)", text(screen.getBinding().d));
        assertEquals("Senja di Pelabuhan", rowTitle(screen.getBinding().listBorrowed));
        assertEquals("Jejak Kerajaan Lama", rowTitle(screen.getBinding().listQueue));
        // Her loan runs the library's 3 days; her place comes when 1003's copy of 802 is back, in 3 days.
        assertEquals("Waktu tersisa 3 hari", rowText(screen.getBinding().listBorrowed, R.id.text_estimated_loan));
        // Member 1001 is first in the queue for 802.
        assertEquals("Antrean ke 1", rowText(screen.getBinding().listQueue, R.id.text_loan_time));
        assertEquals("Perkiraan 3 hari kedepan", rowText(screen.getBinding().listQueue, R.id.text_estimated_loan));
        // startsWith is used because the summary text goes on after the first sentence.
        waitFor(() -> text(screen.getBinding().b).startsWith("Anda meminjam 1 koleksi dan mengantre 1 koleksi."));

        // The first queue row's button, once confirmed, cancels the queue place.
        confirmMainButton(screen.getBinding().listQueue);
        // Once the queue is empty, its header is left as the word plus a trailing space.
        waitFor(() -> text(screen.getBinding().e).equals("Antrian "));
        assertEquals(View.VISIBLE, screen.getBinding().i.getVisibility());
        // Cancelling the queue place does not change the loan count.
        assertEquals("Peminjaman (1)", text(screen.getBinding().d));
    }

    @Test
    public void aReturnedCopyGoesToTheHeadOfTheQueue() throws Exception {
        // Member 1003 holds 802, the item that 1001 is queued for.
        AlvinorLoanQueueActivity holder = open(1003);
        waitFor(() -> text(holder.getBinding().d).equals("Peminjaman (1)"));
        // Returning 1003's only loan empties that member's loan list.
        confirmMainButton(holder.getBinding().listBorrowed);
        waitFor(() -> text(holder.getBinding().d).equals("Peminjaman "));

        AlvinorLoanQueueActivity rina = open(1001);
        // After the return, 1001 has 2 loans and an empty queue, so the returned copy went to the
        // first member in the queue.
        waitFor(() -> text(rina.getBinding().d).equals("Peminjaman (2)"));
        assertEquals("Antrian ", text(rina.getBinding().e));
    }

    @Test
    public void returnsALoanOfMyOtherLibrary() throws Exception {
        // 1003 holds 802 in library 701, the first tab, and the copy of 804 in library 702.
        com.google.gson.JsonObject loan = new com.google.gson.JsonObject();
        // The loan record lists member 1003 as the holder; it is added to the first collection of
        // library 702 in the store.
        loan.addProperty("id", 40);
        loan.addProperty("member", 1003);
        com.google.gson.JsonArray lent = new com.google.gson.JsonArray();
        lent.add(loan);
        store.find("libraries", 702).getAsJsonArray("collections").get(0).getAsJsonObject().add("lent", lent);
        AlvinorLoanQueueActivity screen = open(1003);
        waitFor(() -> text(screen.getBinding().d).equals("Peminjaman (2)"));
        RecyclerView list = screen.getBinding().listBorrowed;
        // rowTitle is called here only to lay out the list so its rows exist.
        rowTitle(list);
        // The row order is not fixed, so the test picks the row whose title belongs to the other
        // library's item.
        int other = text(list.getChildAt(0).findViewById(R.id.text_title)).equals("Harian Pagi 1 Januari 2024") ? 0 : 1;
        confirmButton(list, other);
        waitFor(() -> text(screen.getBinding().d).equals("Peminjaman (1)"));
        // lent is the same array that lives in the store, so a size of 0 shows the server removed
        // the loan.
        assertEquals(0, lent.size());
    }

    /** Signed in as the member, opened as the library home's menu opens it. */
    private AlvinorLoanQueueActivity open(long memberId) throws Exception {
        signIn(store, memberId, null);
        AlvinorActivity home = Robolectric.buildActivity(AlvinorActivity.class, new Intent(app(), AlvinorActivity.class)).setup().get();
        home.getBinding().toolbar.getMenu().performIdentifierAction(R.id.menu_loan, 0);
        // The menu may start the screen asynchronously, so the test waits until an intent has been
        // recorded.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(AlvinorLoanQueueActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Taps the first row's button and confirms the dialog. */
    private void confirmMainButton(RecyclerView list) throws Exception {
        // The list is laid out first so that the row and its button exist.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        confirmButton(list, 0);
    }

    /** Taps a laid-out row's button and confirms the dialog. */
    private void confirmButton(RecyclerView list, int row) throws Exception {
        list.getChildAt(row).findViewById(R.id.button_loan).performClick();
        // The dialog may appear after the click handler runs, so the test waits for it before
        // pressing the positive button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String rowTitle(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return text(list.getChildAt(0).findViewById(R.id.text_title));
    }

    private static String rowText(RecyclerView list, int id) {
        // Reusing rowTitle lays the list out before reading another view of the first row.
        rowTitle(list);
        return text(list.getChildAt(0).findViewById(id));
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}

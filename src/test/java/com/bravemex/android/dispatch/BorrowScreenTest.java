/*
 * Runs the borrow flow end to end. Member 1001 searches library 701, opens the one result, presses
 * its loan button and lands on AlvinorLoanActivity. The same offer intent is then opened again for
 * member 1003. The first press takes the only copy, so the second member's press starts
 * AlvinorLoanQueueActivity instead. Last, the test reads the collection entry back from the store
 * to check that both the loan and the queue place were recorded.
 */
package com.bravemex.android.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.alvinor.AlvinorCollectionDetailActivity;
import com.bravemex.android.revamp.ui.alvinor.AlvinorLoanActivity;
import com.bravemex.android.revamp.ui.alvinor.AlvinorSearchActivity;
import com.bravemex.android.revamp.ui.alvinor.queue.AlvinorLoanQueueActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/** The borrow screen gets its views from AlvinorBindingFactory (kind 6) and shows the stand-in's borrow offer. */
public class BorrowScreenTest extends StandInTest {

    @Test
    public void borrowScreenOpenedFromAnItemShowsItsLibrarysOffer() throws Exception {
        signIn(store, 1001, null);
        AlvinorSearchActivity search = Robolectric.buildActivity(AlvinorSearchActivity.class,
                new Intent(app(), AlvinorSearchActivity.class).putExtra("libraryId", 701)).setup().get();
        // Passing true as the second argument submits the query at once.
        search.getBinding().searchView.setQuery("majalah", true);
        waitFor(() -> search.getAdapter().getItemCount() == 1);
        RecyclerView list = search.getBinding().rvSearch;
        // The list is laid out by hand so that getChildAt(0) exists; clicking that row opens the
        // collection detail.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        AlvinorCollectionDetailActivity detail = Robolectric.buildActivity(AlvinorCollectionDetailActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        // The test waits for both the enabled loan button and the loaded title, so the click acts
        // on the loaded item.
        waitFor(() -> detail.getBinding().btnLoan.isEnabled() && "Majalah Kita Januari 2024".equals(String.valueOf(detail.getBinding().tvTitle.getText())));
        detail.getBinding().btnLoan.performClick();

        // The offer intent is kept so the same loan screen can be opened again for a second
        // member.
        Intent offer = shadowOf(detail).getNextStartedActivity();
        AlvinorLoanActivity loan = Robolectric.buildActivity(AlvinorLoanActivity.class, offer).setup().get();
        waitFor(() -> loan.getBorrowAdapter().getItemCount() == 1);
        assertEquals("Perpustakaan Kota", String.valueOf(loan.getBinding().toolbar.getTitle()));
        assertEquals(loan.getBorrowAdapter(), loan.getBinding().recyclerView.getAdapter());

        // Its one copy goes to Rina; the next member finds none free and queues.
        press(loan);
        // The loan screen finishing is taken as the sign that the loan went through.
        waitFor(loan::isFinishing);
        // The signed-in member is switched to 1003 before the screen is rebuilt from the same
        // intent.
        signIn(store, 1003, null);
        AlvinorLoanActivity queue = Robolectric.buildActivity(AlvinorLoanActivity.class, offer).setup().get();
        waitFor(() -> queue.getBorrowAdapter().getItemCount() == 1);
        press(queue);
        // peekNextStartedActivity leaves the intent in place, so the next line can still consume
        // and check it.
        waitFor(() -> shadowOf(queue).peekNextStartedActivity() != null);
        assertEquals(AlvinorLoanQueueActivity.class.getName(), shadowOf(queue).getNextStartedActivity().getComponent().getClassName());
        // The borrowed item is the entry at index 2 of library 701's collections, read as one JSON
        // string.
        String item = store.find("libraries", 701).getAsJsonArray("collections").get(2).toString();
        // The loan also keeps the day it was lent.
        assertTrue(item.contains("\"lent\":[{\"id\":4,\"member\":1001,") && item.endsWith("\"queue\":[{\"id\":5,\"member\":1003}]}"));
    }

    /**
     * Measures and lays out the list at 1000 by 2000 so its first row exists, then clicks that
     * row's button_loan.
     */
    private static void press(AlvinorLoanActivity screen) {
        RecyclerView list = screen.getBinding().recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.button_loan).performClick();
    }
}

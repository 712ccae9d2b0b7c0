/*
 * Opens the search screen for library 701 as member 1001, submits a query through the SearchView,
 * and follows the single hit into its detail screen and then the borrow screen, checking each
 * started intent. A second test posts an empty search event straight to the view model and expects
 * a toast and an empty result list. open() supplies the same "libraryId" extra that the library
 * screen sends.
 */
package com.bravemex.android.revamp.ui.alvinor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.alvinor.PerpustakaanCollectionDetail;
import com.bravemex.android.revamp.viewmodel.AlvinorSearchEvent;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Searching library 701 as its member Rina (1001), and an item's detail from the result. */
public class AlvinorSearchTest extends StandInTest {

    @Test
    public void searchFindsACollectionWhoseDetailLeadsToItsBorrowScreen() throws Exception {
        AlvinorSearchActivity search = open();
        // Passing true as the second argument submits the query, just as pressing search on the
        // keyboard would.
        search.getBinding().searchView.setQuery("majalah", true);
        // Only one collection in library 701 matches the query.
        waitFor(() -> search.getAdapter().getItemCount() == 1);

        RecyclerView list = search.getBinding().rvSearch;
        // Laying out the result list creates its row views so the first row can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(AlvinorCollectionDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail screen is built from the recorded intent, so it receives exactly the extras
        // that the search screen sent.
        AlvinorCollectionDetailActivity detail = Robolectric.buildActivity(AlvinorCollectionDetailActivity.class, next).setup().get();
        // The detail loads asynchronously, so the test waits on the title. The toolbar shows the
        // owning library's name.
        waitFor(() -> text(detail.getBinding().tvTitle).equals("Majalah Kita Januari 2024"));
        assertEquals("Perpustakaan Kota", String.valueOf(detail.getBinding().toolbar.getTitle()));
        assertEquals(detail.getString(R.string.pinjam), text(detail.getBinding().btnLoan));
        // Its publisher, with the edition's date and pages.
        assertEquals("Majalah Kita", text(detail.getBinding().tvPublisher));
        // The text is trimmed before comparing, so whitespace around the publish line does not
        // affect the check.
        assertEquals("1 Januari 2024, 2 Halaman", text(detail.getBinding().tvPublishInfo).trim());

        // Borrowing opens the borrow screen for this item.
        detail.getBinding().btnLoan.performClick();
        Intent loan = shadowOf(detail).getNextStartedActivity();
        assertEquals(AlvinorLoanActivity.class.getName(), loan.getComponent().getClassName());
        PerpustakaanCollectionDetail item = loan.getParcelableExtra("data", PerpustakaanCollectionDetail.class);
        // Id 803 shows that the borrow screen receives the same item that the search returned.
        assertEquals(803, item.getCollectionId());
    }

    @Test
    public void anEmptySearchIsRefused() throws Exception {
        AlvinorSearchActivity search = open();
        // Posting the event directly tests the view model's own empty-keyword check, independently
        // of the search widget.
        search.getViewModel().onEvent(new AlvinorSearchEvent.Search(""));
        waitFor(() -> "Kata kunci harus diisi.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused search leaves the adapter empty.
        assertEquals(0, search.getAdapter().getItemCount());
    }

    /** Signed in as Rina, opened as the library screen opens it: the library's id under "libraryId". */
    private AlvinorSearchActivity open() {
        signIn(store, 1001, null);
        // The library id is sent under "libraryId", the key the search screen reads.
        Intent intent = new Intent(app(), AlvinorSearchActivity.class).putExtra("libraryId", 701);
        return Robolectric.buildActivity(AlvinorSearchActivity.class, intent).setup().get();
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }
}

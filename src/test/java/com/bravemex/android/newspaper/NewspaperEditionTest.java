/*
 * Exercises the buy button under Robolectric. After signInAndBind, bought appends an edition to
 * member 1001's library array in the store, and the detail screen opened afterwards reads it. The
 * button first reads download. A click downloads the edition, after which the label turns to read,
 * and a second click starts PdfReaderActivity with the edition id. The same sequence runs on the
 * replica detail screen through its binding.
 */
package com.bravemex.android.newspaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.newspaper.fragment.NewspaperDetailFragment;
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailActivity;
import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailFragment;
import com.bravemex.android.revamp.ui.pdf.PdfReaderActivity;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The buy button: a bought edition (also a replica) downloads, then reads; one not bought shows its price. */
public class NewspaperEditionTest extends StandInTest {
    /**
     * Passed to signInAndBind. The tests here never read it.
     */
    private final List<Intent> results = new ArrayList<>();

    @Test
    public void boughtEditionDownloadsThenOpensInTheReader() throws Exception {
        DownloadEditionTest.signInAndBind(store, results);
        // One not bought shows only its price.
        NewspaperDetailFragment other = NewspaperDetailTest.open(302).detailFragment;
        // The expected text is the fragment's own priceFormat applied to 5000, so the assertion
        // does not depend on the currency format.
        assertEquals(other.priceFormat.format(5000), other.priceButton.getText().toString());
        // Must run before open(301), because the detail screen reads the member's library when it
        // loads.
        bought(301);
        NewspaperDetailFragment detail = NewspaperDetailTest.open(301).detailFragment;
        assertEquals(detail.getString(R.string.download), detail.buyButton.getText().toString());
        detail.buyButton.performClick();
        // The label turning to read is the sign that the download finished; the second click
        // depends on it.
        waitFor(() -> detail.getString(R.string.read).equals(detail.buyButton.getText().toString()));

        detail.buyButton.performClick();
        assertReaderOpened(detail.requireActivity(), 301);
    }

    @Test
    public void boughtReplicaEditionDownloadsThenOpensInTheReader() throws Exception {
        DownloadEditionTest.signInAndBind(store, results);
        bought(301);
        Intent intent = new Intent(app(), NewspaperReplicaDetailActivity.class).putExtra("nsd_extra_ns_id", 301L);
        NewspaperReplicaDetailActivity activity = Robolectric.buildActivity(NewspaperReplicaDetailActivity.class, intent).setup().get();
        NewspaperReplicaDetailFragment replica = activity.fragment;
        waitFor(() -> replica.getNewspaper() != null);
        Button button = replica.getBinding().nsdBuyButton;
        assertEquals(activity.getString(R.string.download), button.getText().toString());
        button.performClick();
        waitFor(() -> activity.getString(R.string.read).equals(button.getText().toString()));

        button.performClick();
        assertReaderOpened(activity, 301);
    }

    private static void assertReaderOpened(Activity activity, long id) {
        // getNextStartedActivity returns the latest started intent and removes it, so each call
        // sees a new start.
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfReaderActivity.class.getName(), reader.getComponent().getClassName());
        // 0 is only the default for a missing extra, so a reader started without an id fails here.
        assertEquals(id, reader.getLongExtra("x_data", 0));
    }

    private void bought(long id) {
        // Gson's JsonParser.parseString accepts this unquoted, single-quoted JSON leniently and
        // builds the library entry.
        store.member(1001).getAsJsonArray("library").add(JsonParser.parseString(
                "{type: newspaper, id: " + id + ", last_read: '', last_page: 0}"));
    }
}

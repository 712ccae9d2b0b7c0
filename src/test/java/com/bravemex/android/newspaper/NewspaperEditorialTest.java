/*
 * Signs member 1001 in, then checks that edition 302's editorial button stays hidden. For edition
 * 301 it waits for the editorial to load, clicks the button and builds the editorial screen from
 * the intent started. It checks the title and text, then saves the article through the toolbar's
 * menu_fav action. The save is confirmed in the members list of the store, where ns_bookmarks must
 * hold 3011.
 */
package com.bravemex.android.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.newspaper.fragment.NewspaperDetailFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Store;

/** Rina (1001) opens the editorial of edition 301 (its article 3011) from the edition's screen and saves it from its menu; edition 302 has none. */
public class NewspaperEditorialTest extends StandInTest {

    @Test
    public void editionsEditorialButtonOpensItAndItIsSavedFromItsMenu() throws Exception {
        signIn(store, 1001, "rina@example.com");
        NewspaperDetailFragment none = NewspaperDetailTest.open(302).detailFragment;
        // The button is hidden once loading finds no editorial, so the check waits for GONE rather
        // than reading it at once.
        waitFor(() -> none.editorialButton.getVisibility() == View.GONE);
        none.requireActivity().finish();

        NewspaperDetailFragment detail = NewspaperDetailTest.open(301).detailFragment;
        // The button becomes visible only after the editorial loads, so its state is read after
        // this wait.
        waitFor(() -> detail.editorial != null);
        assertEquals(View.VISIBLE, detail.editorialButton.getVisibility());
        assertEquals("Tajuk Rencana", detail.editorialButton.getText().toString());
        detail.editorialButton.performClick();
        NewspaperEditorialActivity screen = Robolectric.buildActivity(NewspaperEditorialActivity.class,
                shadowOf(detail.requireActivity()).getNextStartedActivity()).setup().get();
        assertEquals("Harga beras turun di awal tahun", screen.titleView.getText().toString());
        assertEquals("Turunnya harga beras di awal tahun memberi napas bagi rumah tangga.", screen.contentView.getText().toString());

        // Invokes the favourite menu item as a tap would. The screen then sets isBookmarked once
        // the save is done.
        screen.toolbar.getMenu().performIdentifierAction(R.id.menu_fav, 0);
        waitFor(() -> screen.isBookmarked);
        assertTrue(Store.holds(store.find("members", 1001), "ns_bookmarks", 3011));
    }
}

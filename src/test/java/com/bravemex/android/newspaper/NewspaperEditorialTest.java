package com.bravemex.android.newspaper;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.model.newspaper.NewspaperEditorial;
import org.junit.Test;
import org.robolectric.Robolectric;
import stubs.server.Store;

/** Rina (1001) saves the editorial of edition 301 (its article 3011) from the editorial's menu. */
public class NewspaperEditorialTest extends StandInTest {

    @Test
    public void savesTheEditorialFromItsMenu() throws Exception {
        signIn(store, 1001, "rina@example.com");
        NewspaperEditorial editorial = new NewspaperEditorial();
        editorial.id = 3011;
        editorial.editorialText = "Tajuk Rencana";
        // As the edition's screen opens it.
        Intent intent = new Intent(app(), NewspaperEditorialActivity.class)
                .putExtra("nse_editorial", editorial).putExtra("nse_newspaper_id", 301L);
        NewspaperEditorialActivity screen = Robolectric.buildActivity(NewspaperEditorialActivity.class, intent).setup().get();

        screen.toolbar.getMenu().performIdentifierAction(R.id.menu_fav, 0);
        waitFor(() -> screen.isBookmarked);
        assertTrue(Store.holds(store.find("members", 1001), "ns_bookmarks", 3011));
    }
}

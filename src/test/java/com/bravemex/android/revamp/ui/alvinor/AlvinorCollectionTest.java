package com.bravemex.android.revamp.ui.alvinor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import org.junit.Test;

/** Rina (1001) browses library 701's whole collection from its home, then narrows it by category. */
public class AlvinorCollectionTest extends StandInTest {

    @Test
    public void seeAllListsTheCollectionAndACategoryNarrowsIt() throws Exception {
        AlvinorActivity home = AlvinorHomeTest.openAsRina(store);
        AlvinorHomeTest.page(home).getBinding().alvinorAll.buttonSeeAllNewRelease.performClick();
        Intent all = shadowOf(home).getNextStartedActivity();

        AlvinorCollectionActivity collection = launchWithDisplay(AlvinorCollectionActivity.class, all);
        RecyclerView drawer = collection.getBinding().rightDrawer;
        waitFor(() -> collection.getAdapter().getItemCount() == 3 && drawer.getAdapter().getItemCount() == 4);
        // "All", then the top categories holding its items: Umum (a magazine), Fiksi, Sejarah.
        assertEquals(collection.getString(R.string.all), title(drawer, 0));
        assertEquals("Umum", title(drawer, 1));

        // Umum has sub-categories: opening it lists them under a way back and "All Umum".
        row(drawer, 1).performClick();
        waitFor(() -> drawer.getAdapter().getItemCount() == 3 && "Gaya Hidup".equals(title(drawer, 2)));
        assertEquals(collection.getString(R.string.all) + " Umum", title(drawer, 1));
        assertEquals(3, collection.getAdapter().getItemCount());

        // Choosing Gaya Hidup leaves only the magazine.
        row(drawer, 2).performClick();
        waitFor(() -> collection.getAdapter().getItemCount() == 1);
        assertEquals(803, collection.getAdapter().snapshot().get(0).getCollectionId());
    }

    private static android.view.View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 600, 2000);
        return list.getChildAt(i);
    }

    private static String title(RecyclerView list, int i) {
        return ((TextView) row(list, i).findViewById(R.id.rc_category_title)).getText().toString();
    }
}

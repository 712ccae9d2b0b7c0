/*
 * Drives NewspaperActivity as started by launchWithDisplay. Its timeline NewspaperFragment is
 * found by scanning the fragment manager, its drawer lists the categories, and tapping a replica
 * edition opens NewspaperReplicaDetailActivity. Filtering goes through onCategorySelected with
 * Category objects that carry only an id. The drawer's pick is read back from the view model's
 * timeline category. launch is package-visible so other tests can start the screen the same way.
 */
package com.bravemex.android.revamp.ui.edisi.newspaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.Category;

import com.bravemex.android.revamp.ui.edisi.newspaper.replica.NewspaperReplicaDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The revamp newspaper screen against the stand-in: its timeline tab lists the editions of the chosen category, picked in its drawer; a replica edition opens on its own screen. */
public class NewspaperBrowseTest extends StandInTest {

    @Test
    public void timelineTabListsTheEditionsOfTheChosenCategory() throws Exception {
        NewspaperActivity activity = launch();
        // The fragment and its view must both exist before its adapter is used, so the wait checks
        // both.
        waitFor(() -> timeline(activity) != null && timeline(activity).getView() != null);
        NewspaperFragment timeline = timeline(activity);
        // The three editions, each under its day's header.
        waitFor(() -> timeline.getAdapter().getItemCount() == 6);

        // With category 99, the timeline has no items and shows its empty view. Selecting 21
        // brings the six items back.
        activity.onCategorySelected(category(99));
        waitFor(() -> timeline.getAdapter().getItemCount() == 0 && timeline.emptyView.getVisibility() == View.VISIBLE);
        activity.onCategorySelected(category(21));
        waitFor(() -> timeline.getAdapter().getItemCount() == 6);
    }

    @Test
    public void categoryDrawerListsTheCategoriesToPickTheTimelinesFrom() throws Exception {
        NewspaperActivity activity = launch();
        RecyclerView drawer = activity.getBinding().categoryList;
        // "All", then the stand-in's one newspaper category with its one publisher.
        waitFor(() -> drawer.getAdapter().getItemCount() == 2);
        // The flying button on the timeline tab opens the drawer.
        activity.getBinding().nsFlyingMenu.performClick();
        // Waits for position 1 to be bound after the drawer opens, then reads that row's title and
        // count.
        waitFor(() -> drawer.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Berita", ((TextView) drawer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rc_category_title)).getText().toString());
        // The count "1" is the category's one publisher.
        assertEquals("1", ((TextView) drawer.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rc_category_count)).getText().toString());

        drawer.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The view model's timeline category is set asynchronously, so the test waits before
        // reading its id.
        waitFor(() -> activity.getViewModel().getTimelineCategory().getValue() != null);
        assertEquals(21, activity.getViewModel().getTimelineCategory().getValue().getId());
    }

    @Test
    public void replicaEditionOpensOnItsOwnScreenTitledWithItsDate() throws Exception {
        NewspaperActivity activity = launch();
        waitFor(() -> timeline(activity) != null && timeline(activity).getView() != null);
        NewspaperFragment timeline = timeline(activity);
        // Position 1 is the first edition, just after its day header at position 0.
        waitFor(() -> timeline.getAdapter().getItemCount() == 6 && timeline.list.findViewHolderForAdapterPosition(1) != null);
        // The newest edition, 303, is a replica.
        timeline.list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_view).performClick();
        // The replica screen is started through the application context, so its intent comes from
        // the app's shadow.
        NewspaperReplicaDetailActivity replica = Robolectric.buildActivity(NewspaperReplicaDetailActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        // The fragment loads the newspaper asynchronously. Once it has loaded, the toolbar title
        // is the edition's formatted date.
        waitFor(() -> replica.fragment.getNewspaper() != null);
        assertEquals("Rabu, 3 Januari 2024", replica.fragment.getBinding().toolbar.getTitle().toString());
    }

    /** As the drawer's "Koran" entry starts it. */
    static NewspaperActivity launch() {
        return launchWithDisplay(NewspaperActivity.class, new Intent(app(), NewspaperActivity.class));
    }

    /**
     * Builds a Category with only its id set, which is enough for the filtering these tests
     * exercise.
     */
    private static Category category(long id) {
        Category c = new Category();
        c.setId(id);
        return c;
    }

    private static NewspaperFragment timeline(NewspaperActivity activity) {
        // Returns the first attached NewspaperFragment, or null while none is attached, so callers
        // wait for a non-null result.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewspaperFragment) return (NewspaperFragment) f;
        }
        return null;
    }
}

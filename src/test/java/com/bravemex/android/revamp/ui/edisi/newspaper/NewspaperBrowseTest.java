package com.bravemex.android.revamp.ui.edisi.newspaper;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.Category;

import org.junit.Test;

/** The revamp newspaper screen against the stand-in: its timeline tab lists the editions of the chosen category. */
public class NewspaperBrowseTest extends StandInTest {

    @Test
    public void timelineTabListsTheEditionsOfTheChosenCategory() throws Exception {
        NewspaperActivity activity = launch();
        waitFor(() -> timeline(activity) != null && timeline(activity).getView() != null);
        NewspaperFragment timeline = timeline(activity);
        // The three editions, each under its day's header.
        waitFor(() -> timeline.getAdapter().getItemCount() == 6);

        activity.onCategorySelected(category(99));
        waitFor(() -> timeline.getAdapter().getItemCount() == 0 && timeline.emptyView.getVisibility() == View.VISIBLE);
        activity.onCategorySelected(category(21));
        waitFor(() -> timeline.getAdapter().getItemCount() == 6);
    }

    /** As the drawer's "Koran" entry starts it. */
    static NewspaperActivity launch() {
        return launchWithDisplay(NewspaperActivity.class, new Intent(app(), NewspaperActivity.class));
    }

    private static Category category(long id) {
        Category c = new Category();
        c.setId(id);
        return c;
    }

    private static NewspaperFragment timeline(NewspaperActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewspaperFragment) return (NewspaperFragment) f;
        }
        return null;
    }
}

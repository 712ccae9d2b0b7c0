package com.bravemex.android.newspaper;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bravemex.android.StandInTest;
import com.bravemex.android.newspaper.fragment.NewspaperFragment;
import com.bravemex.model.newspaper.Newspaper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Newspapers against the stand-in: browse the editions by tab. */
public class NewspaperTest extends StandInTest {

    @Test
    public void timelineTabListsTheEditionsUnderDateHeaders() throws Exception {
        NewspaperActivity newspapers = Robolectric.buildActivity(NewspaperActivity.class,
                new Intent(app(), NewspaperActivity.class)).setup().get();
        waitFor(() -> shown(newspapers.timelineFragment) && has(newspapers.timelineFragment, 303));
        assertTrue(has(newspapers.timelineFragment, 301));
        // Each day opens with a header row: an item with id 0 whose title is the date.
        assertTrue(newspapers.timelineFragment.getItems().get(0).id == 0);
    }

    private static boolean shown(NewspaperFragment f) {
        for (Fragment shown : f.requireActivity().getSupportFragmentManager().getFragments()) {
            if (shown == f) return f.getView() != null;
        }
        return false;
    }

    private static boolean has(NewspaperFragment f, long id) {
        for (Newspaper n : f.getItems()) {
            if (n.id == id) return true;
        }
        return false;
    }
}

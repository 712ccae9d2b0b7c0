package com.bravemex.android.revamp.ui.edisi.newspaper;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.core3.PrefUtil;
import app.newspaper.listener.NewspaperCalendarListener;
import com.bravemex.android.StandInTest;
import com.google.gson.JsonParser;

import org.junit.Test;

/** The revamp newspaper screen of a follower: its subscribed, favourite and by-date tabs. */
public class NewspaperTabsTest extends StandInTest {

    @Test
    public void followerWalksTheSubscribedFavouriteAndByDateTabs() throws Exception {
        signIn(store, 1001, null);
        store.member(1001).add("ns_subscribed", JsonParser.parseString("[11]"));
        // As following a publisher leaves it: the subscribe tab comes first.
        PrefUtil.putString("newspaper_subscribe", "1");
        NewspaperActivity activity = NewspaperBrowseTest.launch();
        // The followed publisher's three editions under their days' headers.
        waitFor(() -> tab(activity, 0) != null && tab(activity, 0).getAdapter().getItemCount() == 6);

        // She marked no publisher a favourite.
        activity.getBinding().tabLayout.getTabAt(2).select();
        waitFor(() -> tab(activity, 2) != null && tab(activity, 2).emptyView.getVisibility() == View.VISIBLE);

        // A day picked on the calendar lists only that day's edition.
        activity.getBinding().tabLayout.getTabAt(1).select();
        waitFor(() -> tab(activity, 1) != null && tab(activity, 1).getAdapter().getItemCount() == 6);
        new NewspaperCalendarListener(activity, 1).onSelectedDayChange(null, 2024, 0, 2);
        NewspaperFragment timeline = tab(activity, 1);
        waitFor(() -> timeline.getAdapter().getItemCount() == 2);
        assertEquals(302, timeline.getAdapter().snapshot().get(1).getId());
    }

    private static NewspaperFragment tab(NewspaperActivity activity, int position) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return f != null && f.getView() != null ? (NewspaperFragment) f : null;
    }
}

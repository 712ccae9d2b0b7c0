package com.bravemex.android.revamp.ui.edisi.newspaper;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.core3.PrefUtil;
import app.newspaper.listener.NewspaperCalendarListener;
import app.newspaper2.NewspaperType;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.entity.Newspaper;
import com.google.gson.JsonArray;

import org.junit.Test;

/** The revamp newspaper screen of a follower: its subscribed, favourite and by-date tabs. */
public class NewspaperTabsTest extends StandInTest {

    @Test
    public void followerWalksTheSubscribedFavouriteAndByDateTabs() throws Exception {
        signIn(store, 1001, null);
        JsonArray followed = new JsonArray();
        followed.add(11);
        store.member(1001).add("ns_subscribed", followed);
        // As following a publisher leaves it: the subscribe tab comes first.
        PrefUtil.putString("newspaper_subscribe", "1");
        NewspaperActivity activity = NewspaperBrowseTest.launch();
        // The followed publisher's three editions under their days' headers.
        waitFor(() -> tab(activity, NewspaperType.SUBSCRIBED) != null
                && tab(activity, NewspaperType.SUBSCRIBED).getAdapter().getItemCount() == 6);

        // She marked no publisher a favourite.
        activity.getBinding().tabLayout.getTabAt(2).select();
        waitFor(() -> tab(activity, NewspaperType.FAVOURITE) != null
                && tab(activity, NewspaperType.FAVOURITE).emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, tab(activity, NewspaperType.FAVOURITE).getAdapter().getItemCount());

        // A day picked on the calendar lists only that day's edition.
        activity.getBinding().tabLayout.getTabAt(1).select();
        waitFor(() -> tab(activity, NewspaperType.TIMELINE) != null
                && tab(activity, NewspaperType.TIMELINE).getAdapter().getItemCount() == 6);
        new NewspaperCalendarListener(activity, 1).onSelectedDayChange(null, 2024, 0, 2);
        NewspaperFragment timeline = tab(activity, NewspaperType.TIMELINE);
        waitFor(() -> timeline.getAdapter().getItemCount() == 2);
        assertEquals(302, ((Newspaper) timeline.getAdapter().snapshot().get(1)).getId());
    }

    private static NewspaperFragment tab(NewspaperActivity activity, NewspaperType type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewspaperFragment && f.getView() != null
                    && ((NewspaperFragment) f).getViewModel().getType() == type) return (NewspaperFragment) f;
        }
        return null;
    }
}

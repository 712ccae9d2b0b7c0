package com.bravemex.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.ui.home.MainActivity;
import com.bravemex.android.revamp.ui.library.LibraryActivity;
import com.bravemex.android.wishlist.WishlistActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The drawer menu: a signed-in member's entries open their screens through the host activity. */
public class LeftMenuTest extends StandInTest {

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        DownloadEditionTest.signInAndBind(store, new ArrayList<>());
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        LeftMenuFragment menu = new LeftMenuFragment();
        library.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        View root = menu.requireView();
        assertEquals(View.GONE, root.findViewById(R.id.pull_login).getVisibility());

        root.findViewById(R.id.pull_home).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.pull_wishlist).performClick();
        Intent wishlist = shadowOf(library).getNextStartedActivity();
        assertEquals(WishlistActivity.class.getName(), wishlist.getComponent().getClassName());
        // The library entry on the library screen opens no second copy.
        root.findViewById(R.id.pull_library).performClick();
        assertNull(shadowOf(library).getNextStartedActivity());
    }
}

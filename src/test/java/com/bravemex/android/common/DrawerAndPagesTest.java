/*
 * Checks the library screen's drawer and two pager page fragments. The drawer test signs in
 * through DownloadEditionTest.signInAndBind with an empty list. It then clicks drawer entries and
 * reads, from the library's shadow, the activity each one starts. The page test attaches
 * BannerFragment and TipsFragment to fresh hosts through show, passes their arguments as a Bundle,
 * and inspects the views they build.
 */
package com.bravemex.android.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.android.revamp.ui.home.MainActivity;
import com.bravemex.android.revamp.ui.library.LibraryActivity;
import com.bravemex.android.wishlist.WishlistActivity;
import com.squareup.picasso.PicassoProvider;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The drawer menu opens its screens; a banner page shows its image, a tips page its text, arrows and button. */
public class DrawerAndPagesTest extends StandInTest {

    /**
     * Arguments are set before the add so that the fragment can read them when it builds its view;
     * commitNow runs the transaction at once, so getView is ready on return.
     */
    private static View show(Fragment page, Bundle args, FragmentActivity host) {
        page.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page.getView();
    }

    /**
     * Gives each page its own new host activity.
     */
    private static View show(Fragment page, Bundle args) {
        return show(page, args, Robolectric.buildActivity(FragmentActivity.class).setup().get());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        DownloadEditionTest.signInAndBind(store, new ArrayList<>());
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        View root = library.findViewById(R.id.library_drawer);
        // With a member signed in, the drawer hides its login entry.
        assertEquals(View.GONE, root.findViewById(R.id.pull_login).getVisibility());
        root.findViewById(R.id.pull_home).performClick();
        // getNextStartedActivity consumes the home start, so the next check sees only the wishlist
        // start.
        assertEquals(MainActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.pull_wishlist).performClick();
        assertEquals(WishlistActivity.class.getName(), shadowOf(library).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerShowsItsImageAndTipsTheirText() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        Bundle banner = new Bundle();
        // The URL points at the test server's cover for book 501, so the slider has a real image
        // to load.
        banner.putString("image", server.baseUrl() + "covers/book/501");
        ImageView image = show(new BannerFragment(), banner).findViewById(R.id.image_slider_banner);
        // Picasso loads the image asynchronously, so the drawable appears only once the load has
        // finished.
        waitFor(() -> image.getDrawable() != null);

        Bundle first = new Bundle();
        // With index 0 and show_btn set to true, the first tips page is expected to show both its
        // arrows and its button.
        first.putInt("index", 0);
        first.putString("desc", "Geser untuk melihat edisi lain");
        first.putBoolean("show_btn", true);
        View tips = show(new TipsFragment(), first);
        assertEquals("Geser untuk melihat edisi lain", ((TextView) tips.findViewById(R.id.tips_description)).getText().toString());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.tips_arrows).getVisibility());
        assertEquals(View.VISIBLE, tips.findViewById(R.id.tips_button).getVisibility());
    }
}

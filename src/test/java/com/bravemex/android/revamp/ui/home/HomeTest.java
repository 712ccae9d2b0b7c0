/*
 * Builds MainActivity under Robolectric after marking the welcome screen done, then checks four
 * things: the home's sections fill from the test server, a failed load still hides the loader, the
 * toolbar menu and see-all buttons start the right screens, and the floating button's popup menu
 * starts the right screens. Each test asks startApp() for the starting intent only after the
 * welcome flag is set. The test never launches the screens the home starts; it reads their intents
 * from the application's shadow. The list helper reaches each section's recycler.
 */
package com.bravemex.android.revamp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import app.prefs.PrefsHelper;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.auth.NewLoginActivity;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity;
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity;
import com.bravemex.android.setting.ProfileActivity;
import com.bravemex.android.setting.transaction.TransactionActivity;
import com.bravemex.model.Member;
import com.bravemex.util.MyMember;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The home feed: what the start opens, filled from the stand-in, each item opening its screen. */
public class HomeTest extends StandInTest {

    /**
     * The newspaper, zine and book sections each hold a recycler with this same id, so the lookup
     * is scoped to the section's view first; a section id not in the layout makes this throw a
     * NullPointerException.
     */
    private static RecyclerView list(MainActivity main, int section) {
        return main.findViewById(section).findViewById(R.id.recycler_view_new_release);
    }

    @Test
    public void homeFeedShowsTheStandInsItemsAndATapOpensTheEdition() throws Exception {
        // Member 1001 is logged in through MyMember with a session opened on the store for that
        // id, before the home is built.
        Member rina = new Member();
        rina.id = 1001;
        rina.full_name = "Rina Wijaya";
        rina.email = "rina@example.com";
        MyMember.login(rina, store.openSession(rina.id, "", "Robolectric"));
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        Intent next = startApp();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();

        RecyclerView newspapers = list(main, R.id.newspaper_layout);
        // The lists and the unread count arrive asynchronously, so the test waits until all three
        // sections hold the served counts (3 newspapers, 4 zines, 3 books) and the unread LiveData
        // carries data; asserting earlier would read empty adapters or a null value.
        waitFor(() -> newspapers.getAdapter().getItemCount() == 3
                && list(main, R.id.zine_layout).getAdapter().getItemCount() == 4
                && list(main, R.id.book_layout).getAdapter().getItemCount() == 3
                && main.getViewModel().getNotificationUnreadLiveData().getValue() != null
                && main.getViewModel().getNotificationUnreadLiveData().getValue().getData() != null);
        RecyclerView banners = main.findViewById(R.id.recycler_view_banner);
        assertEquals(2, banners.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.newspaper_layout).getVisibility());
        // Two of Rina's three notifications are unread.
        assertEquals(2, main.getViewModel().getNotificationUnreadLiveData().getValue().getData().getCount());

        // The newest edition comes first; tapping its cover opens its detail screen.
        waitFor(() -> newspapers.findViewHolderForAdapterPosition(0) != null);
        // A view holder for position 0 exists only after layout, hence the wait above; the click
        // goes to the cover image inside the row, not to the row itself.
        newspapers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view).performClick();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(NewspaperDetailNavActivity.class.getName(), opened.getComponent().getClassName());
        // The edition id travels under nsd_extra_ns_id; 0 is the default when the extra is absent,
        // so a missing id fails this check against 303.
        assertEquals(303L, opened.getLongExtra("nsd_extra_ns_id", 0));
    }

    @Test
    public void homeWhoseSectionsFailToLoadHidesItsLoader() throws Exception {
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        Intent next = startApp();
        // The server goes away after the start: every section's request fails.
        server.stop();
        // The activity is built only after the server stops, so every section's first request
        // fails; the test then needs the loader root to reach GONE and the swipe refresh to have
        // stopped, which shows the failure path still ends the loading state.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> main.getBinding().loaders.getRoot().getVisibility() == View.GONE);
        assertFalse(main.getBinding().swipeRefresh.isRefreshing());
    }

    @Test
    public void aGuestsMenuOpensLoginAndSeeAllOpensTheCatalog() throws Exception {
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();
        MaterialToolbar bar = main.findViewById(R.id.topAppBar);
        // No member is signed in, and the wishlist item is hidden.
        assertEquals(false, bar.getMenu().findItem(R.id.menu_wishlist).isVisible());

        // performIdentifierAction runs the item as a tap would, and getNextStartedActivity removes
        // the intent it returns, so the see-all check below sees only its own start.
        bar.getMenu().performIdentifierAction(R.id.menu_login, 0);
        assertEquals(NewLoginActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.newspaper_layout).findViewById(R.id.button_see_all_new_release).performClick();
        assertEquals(NewspaperActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFabsMenuOpensOrdersAndProfileAndTheLibraryOnlyWhenTheConfigHasOne() throws Exception {
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        // The controller is kept, not just the activity, so the same home can be paused and
        // resumed later in the test.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, startApp()).setup();
        home.get().findViewById(R.id.bpub_fab).performClick();
        // The popup shows only after posted work runs, so the main looper is idled before the
        // latest popup window is read.
        ShadowLooper.idleMainLooper();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        View menu = popup.getContentView();
        // The stand-in's config names no library.
        assertEquals(View.GONE, menu.findViewById(R.id.perpustakaan).getVisibility());
        menu.findViewById(R.id.trx_layout).performClick();
        assertEquals(TransactionActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.profile_layout).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // Back on the home screen after the config turned the library on, the entry shows and opens it.
        PrefsHelper.setIsLibrary(app(), true);
        // The pause and resume let the home apply the changed library flag; the asserts read the
        // same menu view captured earlier, so the flag takes effect on that existing popup.
        home.pause().resume();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.perpustakaan).getVisibility());
        menu.findViewById(R.id.perpustakaan).performClick();
        assertEquals(AlvinorActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // A second tap on the button closes the menu.
        home.get().findViewById(R.id.bpub_fab).performClick();
        ShadowLooper.idleMainLooper();
        // The popup captured before the resume is the one checked, so this passes only if that
        // window itself is closed.
        assertFalse(popup.isShowing());
    }
}

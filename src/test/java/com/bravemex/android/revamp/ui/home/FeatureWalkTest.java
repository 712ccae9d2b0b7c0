package com.bravemex.android.revamp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.book.BookDetailActivity;
import com.bravemex.android.newspaper.NewspaperDetailNavActivity;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.revamp.ui.alvinor.AlvinorActivity;
import com.bravemex.android.revamp.ui.alvinor.AlvinorSearchActivity;
import com.bravemex.android.revamp.ui.edisi.book.BookActivity;
import com.bravemex.android.revamp.ui.edisi.newspaper.NewspaperActivity;
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity;
import com.bravemex.android.revamp.ui.library.LibraryActivity;
import com.bravemex.android.revamp.ui.notification.NotificationActivity;
import com.bravemex.android.setting.SettingActivity;
import com.bravemex.android.wishlist.WishlistActivity;
import com.bravemex.android.zine.ZineDetailActivity;
import app.prefs.PrefsHelper;
import com.google.android.material.appbar.MaterialToolbar;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** From the start, the home screen's own taps, menus and drawer open each feature's main screen, which shows the stand-in's content. */
public class FeatureWalkTest extends StandInTest {

    @Test
    public void homeOpensTheCataloguesTheWishlistAndTheNotifications() throws Exception {
        ShoppingCartTest.signIn(store);
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();

        main.findViewById(R.id.book_layout).findViewById(R.id.button_see_all_new_release).performClick();
        open(BookActivity.class);
        main.findViewById(R.id.zine_layout).findViewById(R.id.button_see_all_new_release).performClick();
        open(ZineActivity.class);
        // The bottom bar's third tab is the newspapers.
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(2).select();
        open(NewspaperActivity.class);
        ((MaterialToolbar) main.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(R.id.menu_wishlist, 0);
        open(WishlistActivity.class);
        ((MaterialToolbar) main.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(R.id.menu_notification, 0);
        open(NotificationActivity.class);
    }

    @Test
    public void homeOpensAnEditionOfEachKindTheLibraryTheMembershipScreensAndTheSettings() throws Exception {
        signIn(store, 1001, "rina@example.com");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();

        tapFirst(main, R.id.book_layout);
        open(BookDetailActivity.class);
        tapFirst(main, R.id.newspaper_layout);
        open(NewspaperDetailNavActivity.class);
        tapFirst(main, R.id.zine_layout);
        open(ZineDetailActivity.class);

        // Outside a club the navigation button opens the member's own library.
        MaterialToolbar bar = main.findViewById(R.id.topAppBar);
        for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        open(LibraryActivity.class);
        // The home's drawer menu (swiped in from the edge) holds the settings.
        main.findViewById(R.id.main_drawer).findViewById(R.id.pull_setting).performClick();
        open(SettingActivity.class);

        // Rina belongs to a library, so the config puts it in the menu of the home's button.
        main.findViewById(R.id.bpub_fab).performClick();
        ShadowLooper.idleMainLooper();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.perpustakaan).performClick();
        Activity membership = open(AlvinorActivity.class);
        ((MaterialToolbar) membership.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_search, 0);
        open(AlvinorSearchActivity.class, 1);
    }

    /** Taps the first item of one of the home's lists once the stand-in has filled it. */
    private static void tapFirst(MainActivity main, int section) throws Exception {
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(section).findViewById(R.id.recycler_view_new_release);
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_view).performClick();
    }

    private static Activity open(Class<? extends Activity> expected) throws Exception {
        return open(expected, 2);
    }

    /** The screen the home started last: its class, and that it stays open showing texts (from the stand-in). */
    private static Activity open(Class<? extends Activity> expected, int texts) throws Exception {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The magazine and newspaper catalogues measure their display, which only an activity's own context has here.
        if (expected == ZineActivity.class || expected == NewspaperActivity.class) System.setProperty("robolectric.createActivityContexts", "true");
        Activity screen;
        try {
            screen = Robolectric.buildActivity(expected, intent).setup().get();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        waitFor(() -> texts(screen.getWindow().getDecorView()) >= texts);
        assertFalse(screen.isFinishing());
        return screen;
    }

    private static int texts(View view) {
        if (!view.isShown()) return 0;
        int n = view instanceof TextView && ((TextView) view).getText().length() > 0 ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += texts(((ViewGroup) view).getChildAt(i));
        }
        return n;
    }
}

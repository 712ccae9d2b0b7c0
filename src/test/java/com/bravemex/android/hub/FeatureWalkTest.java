package com.bravemex.android.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.revamp.ui.edisi.book.BookActivity;
import com.bravemex.android.revamp.ui.edisi.zine.ZineActivity;
import com.bravemex.android.revamp.ui.home.MainActivity;
import com.bravemex.android.wishlist.WishlistActivity;
import app.prefs.PrefsHelper;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

/** From the start, the home screen's own taps open each feature's main screen, which shows the stand-in's content. */
public class FeatureWalkTest extends StandInTest {

    @Test
    public void homeOpensTheBookAndMagazineCataloguesAndTheWishlist() throws Exception {
        ShoppingCartTest.signIn(store);
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();

        main.findViewById(R.id.book_layout).findViewById(R.id.button_see_all_new_release).performClick();
        open(BookActivity.class);
        main.findViewById(R.id.zine_layout).findViewById(R.id.button_see_all_new_release).performClick();
        open(ZineActivity.class);
        ((MaterialToolbar) main.findViewById(R.id.topAppBar)).getMenu().performIdentifierAction(R.id.menu_wishlist, 0);
        open(WishlistActivity.class);
    }

    /** The screen the home started last: its class, and that it stays open showing text from the stand-in. */
    private static void open(Class<? extends Activity> expected) throws Exception {
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The magazine screen measures its display, which only an activity's own context has here.
        if (expected == ZineActivity.class) System.setProperty("robolectric.createActivityContexts", "true");
        Activity screen;
        try {
            screen = Robolectric.buildActivity(expected, intent).setup().get();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
        waitFor(() -> texts(screen.getWindow().getDecorView()) > 1);
        assertFalse(screen.isFinishing());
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

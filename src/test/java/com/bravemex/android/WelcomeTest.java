/*
 * Walks through the two-page welcome pager. Pressing next on page 0 scrolls to page 1 without
 * saving anything or starting a screen. Pressing start on page 1 sets tag_done_welcome_screen and
 * starts the main screen.
 */
package com.bravemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrefsHelper;
import com.bravemex.android.revamp.ui.home.MainActivity;
import com.bravemex.android.revamp.ui.welcome.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The welcome pager: the first page goes on, the last marks the welcome done and opens home. */
public class WelcomeTest extends StandInTest {

    @Test
    public void lastPageMarksWelcomeDoneAndOpensMain() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        RecyclerView pager = welcome.findViewById(R.id.recycler_view);
        assertEquals(2, pager.getAdapter().getItemCount());

        pager.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_next).performClick();
        // The page-1 holder exists only after the pager has scrolled and laid it out, which
        // waitFor lets the main looper do.
        waitFor(() -> pager.findViewHolderForAdapterPosition(1) != null);
        assertFalse(PrefsHelper.getSharedPrefs(app()).getBoolean("tag_done_welcome_screen", false));
        assertTrue(shadowOf(app()).peekNextStartedActivity() == null);

        pager.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button_start).performClick();
        // The flag is read right after the click with no waiting, so it must be saved during the
        // click itself.
        assertTrue(PrefsHelper.getSharedPrefs(app()).getBoolean("tag_done_welcome_screen", false));
        assertEquals(MainActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}

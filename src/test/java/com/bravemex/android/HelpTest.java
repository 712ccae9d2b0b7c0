package com.bravemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.revamp.ui.library.LibraryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The library screen's drawer: its help entry opens the help screen, which files a member's message with the support desk
 * or shows why the desk refused it. */
public class HelpTest extends StandInTest {

    @Test
    public void theDrawersHelpEntryOpensTheFormAndAMembersMessageIsFiled() throws Exception {
        ShoppingCartTest.signIn(store);
        // The library screen, as home opens it; its drawer swiped in from the edge.
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        DrawerLayout drawer = library.findViewById(R.id.drawer_layout);
        View menu = library.findViewById(R.id.library_drawer);
        drawer.openDrawer(menu, false);
        assertTrue(menu.findViewById(R.id.pull_help).isShown());
        menu.findViewById(R.id.pull_help).performClick();
        // The screen opens once the drawer has closed (its slide runs as the screen draws).
        waitFor(() -> {
            drawer.computeScroll();
            return shadowOf(library).peekNextStartedActivity() != null;
        });
        assertFalse(drawer.isDrawerOpen(menu));
        Intent open = shadowOf(library).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), open.getComponent().getClassName());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, open).setup().get();
        // The desk refuses an empty message; the screen shows its reason.
        help.findViewById(R.id.help_send).performClick();
        assertEquals("Description: cannot be blank", ShadowToast.getTextOfLatestToast());

        ((EditText) help.findViewById(R.id.help_message)).setText("Edisi kemarin tidak bisa diunduh");
        help.findViewById(R.id.help_send).performClick();
        assertEquals("Terimakasih telah menghubungi kami.", ShadowToast.getTextOfLatestToast());
    }
}

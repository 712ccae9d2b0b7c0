package com.bravemex.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bravemex.android.common.LeftMenuFragment;
import com.bravemex.android.revamp.ui.library.LibraryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The drawer's help entry opens the help screen, which files a member's message with the support desk
 * or shows why the desk refused it. */
public class HelpTest extends StandInTest {

    @Test
    public void theDrawersHelpEntryOpensTheFormAndAMembersMessageIsFiled() throws Exception {
        signIn(store, 1001, "rina@example.com");
        LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
        LeftMenuFragment menu = new LeftMenuFragment();
        library.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        menu.getView().findViewById(R.id.pull_help).performClick();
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

/*
 * Each test signs member 1001 in and builds SettingActivity directly. The first waits for the
 * header to show the name and e-mail the server sends. The second opens ProfileActivity from the
 * hub once the header has refreshed and checks that it shows the same member. The third confirms
 * the logout dialog and checks that the app restarts at AppLoader, with the store's sessions and
 * the local member record gone.
 */
package com.bravemex.android.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.bravemex.android.AppLoader;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.util.MyMember;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The settings hub and signing out from it, against the stand-in. */
public class SettingTest extends StandInTest {

    private SettingActivity openSettings() {
        ShoppingCartTest.signIn(store);
        return Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
    }

    @Test
    public void headerShowsTheMemberTheServerSends() throws Exception {
        SettingActivity screen = openSettings();
        TextView name = screen.findViewById(R.id.smenu_user_title);
        waitFor(() -> "Rina Wijaya".contentEquals(name.getText()));
        assertEquals("rina@example.com", ((TextView) screen.findViewById(R.id.smenu_user_email)).getText().toString());
    }

    @Test
    public void profileOpensFromSettingsWithTheRefreshedMember() throws Exception {
        SettingActivity screen = openSettings();
        // Waiting for the refreshed name first means ProfileActivity starts with the member the
        // server sent, not an earlier copy.
        waitFor(() -> "Rina Wijaya".contentEquals(((TextView) screen.findViewById(R.id.smenu_user_title)).getText()));
        screen.openProfile(null);
        Intent next = shadowOf(app()).getNextStartedActivity();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        assertEquals("Rina Wijaya", ((TextView) profile.findViewById(R.id.profile_fullname)).getText().toString());
        assertEquals("rina@example.com", ((TextView) profile.findViewById(R.id.profile_email)).getText().toString());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToTheStart() throws Exception {
        SettingActivity screen = openSettings();
        screen.findViewById(R.id.smenu_logout).performClick();
        // LogoutTest.shownAlert picks the dialog that belongs to this screen, so a dialog left
        // over from an earlier test is not clicked instead.
        LogoutTest.shownAlert(screen).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(AppLoader.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // Both sides are checked: the store has no session left for 1001, and the local database
        // holds no member.
        assertTrue(store.sessionsOf(1001).isEmpty());
        assertNull(MyMember.getMemberFromDatabase());
    }
}

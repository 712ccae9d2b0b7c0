package com.bravemex.android.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import app.prefs.PrefsHelper;
import com.bravemex.android.AppLoader;
import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.revamp.ui.home.MainActivity;
import com.bravemex.android.revamp.ui.welcome.WelcomeActivity;
import com.bravemex.util.MyMember;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Signed out elsewhere: the screen in front that meets the ended session shows the forced-logout dialog, whose OK
 * ends the session here too and starts the app again. */
public class LogoutTest extends StandInTest {

    /** The screen's own dialog (screens of earlier tests stay on the bus). */
    static AlertDialog shownAlert(android.app.Activity screen) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (c instanceof android.content.ContextWrapper && c != screen) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (d instanceof AlertDialog && d.isShowing() && c == screen) return (AlertDialog) d;
        }
        return null;
    }

    @Test
    public void sessionEndedElsewhereSignsTheMemberOutFromTheSettingsDialogAndStartsAgain() throws Exception {
        ShoppingCartTest.signIn(store);
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();
        home.findViewById(R.id.main_drawer).findViewById(R.id.pull_setting).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        store.closeSession(MyMember.getToken());
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class, shadowOf(app()).getNextStartedActivity()).setup().get();
        // The settings screen in front shows the dialog, not only home beneath it.
        waitFor(() -> shownAlert(screen) != null);
        shownAlert(screen).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertFalse(MyMember.isLoggedIn());
        Intent loader = shadowOf(app()).getNextStartedActivity();
        assertEquals(AppLoader.class.getName(), loader.getComponent().getClassName());
        // The loader starts again as a guest and leaves its splash.
        Robolectric.buildActivity(AppLoader.class, loader).setup();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}

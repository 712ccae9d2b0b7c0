package com.bravemex.android.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bravemex.android.AppLoader;
import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.setting.quadavio.QuadavioActivity;
import com.bravemex.util.MyMember;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Signed out elsewhere: a screen that meets the ended session shows the forced-logout dialog. */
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
    public void sessionEndedElsewhereShowsTheForcedLogoutDialog() throws Exception {
        ShoppingCartTest.signIn(store);
        store.closeSession(MyMember.getToken());
        QuadavioActivity screen = Robolectric.buildActivity(QuadavioActivity.class).setup().get();
        waitFor(() -> shownAlert(screen) != null);
        shownAlert(screen).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(AppLoader.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}

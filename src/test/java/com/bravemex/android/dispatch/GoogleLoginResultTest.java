/*
 * Taps the login screen's Google button on a device without Google services. It checks that the
 * failed-login dialog appears, that no login was executed and that no member is signed in.
 */
package com.bravemex.android.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.TextView;

import app.core3.AppUtils;

import com.bravemex.android.R;
import com.bravemex.android.StandInTest;
import com.bravemex.android.auth.NewLoginActivity;
import com.bravemex.util.MyMember;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The Google sign-in outcome reaches the login screen through ViewDispatcher kind 8. */
public class GoogleLoginResultTest extends StandInTest {

    @Test
    public void googleSignInWithoutGoogleOnTheDeviceShowsTheFailureDialog() throws Exception {
        // The connection state is refreshed before the screen is built, so the tap below reads a
        // current value.
        AppUtils.updateConnectionStatus(); // as AppLoader does at the start
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.login_google).performClick();

        // The dialog appears some time after the click, so the test polls for the latest dialog
        // instead of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.failed_login),
                ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(false, login.getLoginExecuted());
        assertFalse(MyMember.isLoggedIn());
    }
}

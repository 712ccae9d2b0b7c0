/*
 * Signs in member 1001, opens the member status screen and waits for the bottom user name to fill
 * before tapping logout. Logging out must start AppLoader and leave MyMember reporting no
 * signed-in user.
 */
package com.bravemex.android.revamp.ui.alvinor.setting.perpusmemberstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.bravemex.android.AppLoader;
import com.bravemex.android.StandInTest;
import com.bravemex.util.MyMember;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Rina (1001) signs out from her member status screen. */
public class AlvinorMemberStatusLogoutTest extends StandInTest {

    @Test
    public void signsOutAndStartsOverAtTheLoader() throws Exception {
        signIn(store, 1001, null);
        AlvinorMemberStatusActivity status = Robolectric.buildActivity(AlvinorMemberStatusActivity.class,
                new Intent(app(), AlvinorMemberStatusActivity.class)).setup().get();
        waitFor(() -> status.getBinding().textViewUserNameBottom.getText().length() > 0);

        status.getBinding().buttonLogout.performClick();
        // peekNextStartedActivity leaves the intent queued, so the getNextStartedActivity that
        // follows still returns it.
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(AppLoader.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        assertFalse(MyMember.isLoggedIn());
    }
}

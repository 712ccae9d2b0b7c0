package com.bravemex.android.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.callbacks2.BillingManager;
import app.callbacks2.ConnectionState;
import app.prefs.PrefsHelper;
import com.bravemex.android.StandInTest;
import com.bravemex.android.revamp.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Google Play billing is not rebuilt: under the test host its client never connects, so nothing counts as bought. */
public class BillingTest extends StandInTest {

    @Test
    public void homeAsksPlayForProductsAndGetsNoPurchases() throws Exception {
        signIn(store, 1001, "rina@example.com");
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, startApp()).setup().get();
        BillingManager billing = main.getViewModel().getGooglePlayBillingManager();

        waitFor(() -> billing.getErrorMessages().getValue() != null);
        assertNotEquals(ConnectionState.CONNECTED, billing.getBillingConnectionState().getValue());
        assertEquals(null, billing.getPurchasesLiveData().getValue());
        assertEquals(null, billing.getProductDetailsLiveData().getValue());
    }
}

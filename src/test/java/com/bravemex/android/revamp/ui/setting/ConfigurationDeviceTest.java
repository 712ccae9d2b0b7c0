package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.bravemex.android.StandInTest;
import com.bravemex.android.payment.ShoppingCartTest;
import com.bravemex.android.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.appcompat.app.AlertDialog;

/** Device settings opened from the settings hub: the member's choices and devices, removing one. */
public class ConfigurationDeviceTest extends StandInTest {

    @Test
    public void showsChoicesAndDevicesAndRemovesTheTablet() throws Exception {
        ShoppingCartTest.signIn(store);
        SettingActivity hub = Robolectric.buildActivity(SettingActivity.class, new Intent(app(), SettingActivity.class)).setup().get();
        hub.openDevices(null);
        ConfigurationDeviceActivity screen = Robolectric.buildActivity(ConfigurationDeviceActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        waitFor(() -> screen.getBinding().layoutDevice2.getVisibility() == View.VISIBLE
                && screen.getBinding().spinnerZine.getText().length() > 0);
        assertEquals("2 minggu", screen.getBinding().spinnerZine.getText().toString());
        assertEquals("3 hari", screen.getBinding().spinnerNs.getText().toString());
        assertEquals("Pixel 7 (Google)", screen.getBinding().tvDevice1Name.getText().toString());
        assertEquals("Tab S9 (Samsung)", screen.getBinding().tvDevice2Name.getText().toString());

        screen.getBinding().btnDevice2.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Perangkat dihapus.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.list("member_devices").get(1).has("removed"));
        assertFalse(store.list("member_devices").get(0).has("removed"));
    }
}

package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.*;

import android.view.View;
import app.binding.ConfigurationDeviceBinding;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Device settings: the member's choices and devices; removing the tablet. */
public class ConfigurationDeviceTest extends HubTest {

    @Test
    public void showsChoicesAndDevicesAndRemovesTheTablet() throws Exception {
        ConfigurationDeviceBinding b = open(h -> h.openDevices(null), ConfigurationDeviceActivity.class).getBinding();
        waitFor(() -> b.layoutDevice2.getVisibility() == View.VISIBLE && b.spinnerZine.getText().length() > 0);
        assertEquals("2 minggu", b.spinnerZine.getText().toString());
        assertEquals("3 hari", b.spinnerNs.getText().toString());
        assertEquals("Tab S9 (Samsung)", b.tvDevice2Name.getText().toString());
        b.btnDevice2.performClick();
        confirm();
        waitFor(() -> "Perangkat dihapus.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store.list("member_devices").get(1).has("removed"));
        assertFalse(store.list("member_devices").get(0).has("removed"));
    }
}

/*
 * Drives the device settings screen in two flows. The first reads the shown choices and device
 * rows, then removes the second device with a confirmed tap, checking the toast and which stored
 * device is marked removed. The second picks new choices with the choose helper and waits for them
 * to reach shared preferences. It then seeds the member's library, restarts the app, fires the
 * notification and auto-delete receivers, and checks which edition is fetched and which library
 * entries remain.
 */
package com.bravemex.android.revamp.ui.setting;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import app.binding.ConfigurationDeviceBinding;
import app.prefs.PrefsHelper;
import com.bravemex.android.library.DownloadEditionTest;
import com.bravemex.db.LibraryData;
import com.bravemex.receiver.AlarmAutoDeleteReceiver;
import com.bravemex.receiver.AlarmNotificationReceiver;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Device settings: the member's choices and devices; removing the tablet; the choices kept over a restart. */
public class ConfigurationDeviceTest extends HubTest {

    @Test
    public void showsChoicesAndDevicesAndRemovesTheTablet() throws Exception {
        ConfigurationDeviceBinding b = open(h -> h.openDevices(null), ConfigurationDeviceActivity.class).getBinding();
        // Waiting on both conditions means the assertions below read filled views rather than the
        // screen before its data arrives.
        waitFor(() -> b.layoutDevice2.getVisibility() == View.VISIBLE && b.spinnerZine.getText().length() > 0);
        assertEquals("2 minggu", b.spinnerZine.getText().toString());
        assertEquals("3 hari", b.spinnerNs.getText().toString());
        assertEquals("Tab S9 (Samsung)", b.tvDevice2Name.getText().toString());
        b.btnDevice2.performClick();
        confirm();
        waitFor(() -> "Perangkat dihapus.".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is the tablet's stored row and index 0 must stay unmarked, so only the tapped
        // device was removed.
        assertTrue(store.list("member_devices").get(1).has("removed"));
        assertFalse(store.list("member_devices").get(0).has("removed"));
    }

    @Test
    public void theChoicesOutlastARestartAndTheDailyAlarmsFollowThem() throws Exception {
        List<Intent> fetched = new ArrayList<>();
        DownloadEditionTest.signInAndBind(store, fetched);
        ConfigurationDeviceBinding b = open(h -> h.openDevices(null), ConfigurationDeviceActivity.class).getBinding();
        waitFor(() -> b.spinnerZine.getText().length() > 0);
        choose(b.spinnerZine, "1 bulan");
        choose(b.spinnerNs, "7 hari");
        // The emulated device is on mobile data: this choice fetches there.
        choose(b.spinnerAutoDownload, "Wi-Fi dan data seluler");
        // All three choices must be in shared preferences before the library is seeded and the app
        // restarted.
        waitFor(() -> PrefsHelper.getSharedPrefs(app()).getAll().keySet().containsAll(List.of("tag_config_auto_delete_zine",
                "tag_config_auto_delete_newspaper", "tag_config_auto_download")));

        JsonArray library = store.member(1001).getAsJsonArray("library");
        // Stamping zine 403 as published now, with an empty last_read below, makes it the fresh
        // edition the notification alarm is expected to fetch.
        store.find("zines", 403).addProperty("pub_date", System.currentTimeMillis() / 1000);
        library.add(JsonParser.parseString("{type:zine,id:403,last_read:'',last_page:0}"));
        library.add(JsonParser.parseString("{type:zine,id:401,last_read:'" + LocalDate.now().minusDays(40) + " 08:00:00',last_page:0}"));
        library.add(JsonParser.parseString("{type:zine,id:402,last_read:'" + LocalDate.now().minusDays(20) + " 08:00:00',last_page:0}"));
        library.add(JsonParser.parseString("{type:newspaper,id:301,last_read:'" + LocalDate.now().minusDays(8) + " 08:00:00',last_page:0}"));
        library.add(JsonParser.parseString("{type:newspaper,id:302,last_read:'" + LocalDate.now().minusDays(5) + " 08:00:00',last_page:0}"));
        // A restart writes the stand-in's copy of the choices over the device's.
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        startApp();

        // The receiver is called directly with an empty intent, standing for the daily alarm
        // firing.
        new AlarmNotificationReceiver().onReceive(app(), new Intent());
        waitFor(() -> !fetched.isEmpty());
        // The first fetched intent carries its edition as lib_data, and it must be 403, the zine
        // stamped as new.
        assertEquals(403, ((LibraryData) fetched.get(0).getParcelableExtra("lib_data")).id);
        app().sendBroadcast(new Intent(app(), AlarmAutoDeleteReceiver.class));
        // Seven entries, the two already held plus the five added, drop to five. Zine 401, read 40
        // days ago, passes the one-month limit, and newspaper 301, read 8 days ago, passes the
        // seven-day limit. Zine 402 (20 days) and newspaper 302 (5 days) stay.
        waitFor(() -> library.size() == 5);
        assertEquals("[501, 61, 403, 402, 302]", library.asList().stream().map(e -> e.getAsJsonObject().get("id").getAsLong()).toList().toString());
    }

    /** Picks a choice from a dropdown as a tap on its entry does. */
    private static void choose(AutoCompleteTextView field, String label) {
        // The popup is shown and the main looper idled so that its list is built before an entry
        // is selected.
        field.showDropDown();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            // There is no break, so with duplicate labels the last match is selected, and a label
            // with no match selects nothing.
            if (label.equals(field.getAdapter().getItem(i).toString())) field.setListSelection(i);
        }
        ShadowLooper.idleMainLooper();
        // Completes with the list selection set above, as a tap on that row would.
        field.performCompletion();
    }
}

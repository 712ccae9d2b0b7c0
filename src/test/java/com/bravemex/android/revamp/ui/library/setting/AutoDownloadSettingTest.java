package com.bravemex.android.revamp.ui.library.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import android.view.View;

import app.binding.ActivityDownloadSettingBinding;
import app.prefs.PrefsHelper;
import com.bravemex.android.StandInTest;
import com.bravemex.receiver.AlarmAutoDeleteReceiver;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Auto-download settings: a changed auto-delete choice is kept on the device and sent to the stand-in. */
public class AutoDownloadSettingTest extends StandInTest {

    @Test
    public void aNewAutoDeleteChoiceIsStoredAndSaved() throws Exception {
        signIn(store, 1001, "rina@example.com");
        // The screen saves its defaults as it opens; one request at a time keeps them before the choice.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        AutoDownloadSettingActivity screen = Robolectric.buildActivity(AutoDownloadSettingActivity.class).setup().get();
        ActivityDownloadSettingBinding binding = (ActivityDownloadSettingBinding) screen.getBinding();
        waitFor(() -> binding.messageView.getVisibility() == View.VISIBLE);

        binding.newspaperSpinner.setSelection(1);
        waitFor(() -> saved() != null && saved().get("duration_ns").getAsInt() == 1);
        assertEquals(1, PrefsHelper.getSharedPrefs(screen).getInt("tag_config_auto_delete_newspaper", 3));
        assertEquals(4, saved().get("duration_zine").getAsInt());

        // The alarm then takes out the newspaper read before the kept 3 days.
        JsonArray library = store.member(1001).getAsJsonArray("library");
        library.add(JsonParser.parseString("{type:newspaper,id:801,last_read:'2020-01-01 08:00:00'}"));
        library.add(JsonParser.parseString("{type:newspaper,id:802,last_read:'" + LocalDate.now() + " 00:00:00'}"));
        app().sendBroadcast(new Intent(app(), AlarmAutoDeleteReceiver.class));
        waitFor(() -> !library.toString().contains("801"));
        assertTrue(library.toString().contains("802") && library.toString().contains("501"));
    }

    @After
    public void ownSchedulers() {
        RxJavaPlugins.reset();
    }

    private JsonObject saved() {
        return store.member(1001).getAsJsonObject("config_delete");
    }
}

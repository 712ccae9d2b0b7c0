/*
 * Starts the app from its loader against the seeded server under different conditions and checks
 * where it goes. The checks cover which screen opens next, what the start saves in preferences,
 * which alarms it schedules and which version dialog it shows. They also cover how a browser link
 * or a lost network is routed. startApp runs the loader and pops the first intent it starts, while
 * the tests that need a dialog build the loader themselves and wait for it. Store changes are made
 * before the loader starts, since the start reads them from the server.
 */
package com.bravemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.core3.PrefUtil;
import app.prefs.PrefsHelper;
import com.bravemex.model.Member;
import com.bravemex.receiver.AlarmAutoDeleteReceiver;
import com.bravemex.receiver.AlarmNotificationReceiver;
import com.bravemex.util.MyMember;
import com.bravemex.android.revamp.ui.home.MainActivity;
import com.bravemex.android.revamp.ui.welcome.WelcomeActivity;


import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The start: connection, version check, config, then the welcome or main screen. */
public class StartTest extends StandInTest {

    @Test
    public void firstStartFetchesGuestConfigAndOpensWelcome() throws Exception {
        Intent next = startApp();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", PrefUtil.getString("is_login_as_guest", ""));
        // The server's base URL ends in a slash and the saved setting does not, so one is appended
        // before comparing.
        assertEquals(server.baseUrl(), PrefUtil.getString("base_api_url", "") + "/");
    }

    @Test
    public void startAfterWelcomeOpensMain() throws Exception {
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        Intent next = startApp();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void signedInStartFetchesMemberConfigAndOpensMain() throws Exception {
        Member rina = new Member();
        rina.id = 1001;
        rina.full_name = "Rina Wijaya";
        rina.email = "rina@example.com";
        MyMember.login(rina, store.openSession(rina.id, "", "Robolectric"));
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        Intent next = startApp();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // An empty string, the default passed here, means the guest flag was not set for a
        // signed-in member.
        assertEquals("", PrefUtil.getString("is_login_as_guest", ""));
        // The default 0 would come back if nothing were saved, so 1 shows the member's config was
        // stored.
        assertEquals(1, PrefsHelper.getSharedPrefs(app()).getInt("tag_config_auto_delete_newspaper", 0));
    }

    @Test
    public void aBrowsersLinkToAnEditionOpensItThroughTheLoader() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://reader.example/book/502-a-title"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        List<ResolveInfo> handlers = app().getPackageManager().queryIntentActivities(link, 0);
        // Exactly one activity in the manifest answers a browsable VIEW intent for this link.
        assertEquals(1, handlers.size());
        assertEquals(AppLoader.class.getName(), handlers.get(0).activityInfo.name);
        Robolectric.buildActivity(AppLoader.class, link).setup();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent screen = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.bravemex.android.book.BookDetailActivity", screen.getComponent().getClassName());
        // 502 is the number in front of the hyphen in the link's last path segment, passed on as
        // the book_id extra.
        assertEquals(502L, screen.getLongExtra("book_id", 0));
    }

    @Test
    public void theStartSetsTheDailyLibraryAlarmsAndTheAutoDeleteOneTakesOutOldReads() throws Exception {
        signIn(store, 1001, "rina@example.com");
        // Rina keeps books a week (her first choice) and read hers long ago.
        store.member(1001).addProperty("autodel_book", 1);
        store.member(1001).getAsJsonArray("library").get(0).getAsJsonObject().addProperty("last_read", "2024-01-01 10:00:00");
        PrefsHelper.INSTANCE.setDoneWelcomeScreen(app());
        startApp();

        Map<String, PendingIntent> set = new HashMap<>();
        // Every scheduled alarm must repeat daily. The map keys alarms by target receiver, so two
        // alarms for one receiver would share a key, and the set check below tests which receivers
        // are targeted, not how many alarms exist.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            set.put(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName(), alarm.operation);
        }
        assertEquals(Set.of(AlarmNotificationReceiver.class.getName(), AlarmAutoDeleteReceiver.class.getName()), set.keySet());

        // send() fires the alarm's PendingIntent now, as the alarm manager would when it comes
        // due.
        set.get(AlarmAutoDeleteReceiver.class.getName()).send();
        // Her book goes; her yearbook, with no auto-delete choice, stays.
        waitFor(() -> !store.member(1001).getAsJsonArray("library").toString().contains("\"type\":\"book\""));
    }

    @Test
    public void versionBelowMinimumShowsForcedUpdate() throws Exception {
        store.section("version").addProperty("minimum", 125);
        Robolectric.buildActivity(AppLoader.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Button update = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(app().getString(R.string.update), update.getText().toString());
        // The negative button is hidden, so this dialog offers no skip, unlike the recommended
        // case below.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        update.performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        // This local Intent named store hides the store field for the rest of the method.
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals("market://details?id=com.bravemex.android", store.getDataString());
    }

    @Test
    public void versionBelowRecommendedCanBeSkipped() throws Exception {
        store.section("version").addProperty("recommended", 130);
        Robolectric.buildActivity(AppLoader.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(WelcomeActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        // The skipped recommendation is saved as the text 130, the value set in the version
        // section above.
        assertEquals("130", PrefUtil.getString("IS_ALREADY_NOTICE_VERSION", ""));
    }

    @Test
    public void noNetworkOpensOfflineScreen() throws Exception {
        online(false);
        Intent next = startApp();
        assertEquals(OfflineActivity.class.getName(), next.getComponent().getClassName());
        // The offline screen is started with FLAG_ACTIVITY_CLEAR_TASK, so it replaces the existing
        // task rather than stacking over the loader.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A guest can only leave the offline screen.
        OfflineActivity offline = Robolectric.buildActivity(OfflineActivity.class, next).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Pressing the dialog's positive button must end the offline screen; isFinishing turns
        // true once finish() has been called.
        waitFor(offline::isFinishing);
    }
}

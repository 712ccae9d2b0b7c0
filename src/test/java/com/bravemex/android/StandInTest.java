package com.bravemex.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.prefs.PrefsHelper;
import com.bravemex.util.MyConfig;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import com.bravemex.model.Member;
import com.bravemex.util.MyMember;
import stubs.server.StandInServer;
import stubs.server.Store;

/**
 * Base of the tests that run the app against the stand-in server: each test gets a fresh seeded
 * store (change it through store before starting the app) served on one port for the whole run,
 * and the setting reader.api.url points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    private static int port;

    static {
        // An Android process has a default handler for uncaught exceptions; without one, Crashlytics'
        // handler ends the whole test JVM (System.exit) instead of passing the exception on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
    }
    protected Store store;
    protected StandInServer server;

    @Before
    public void startStandIn() throws Exception {
        store = Store.seeded();
        server = new StandInServer(store).start(port);
        port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        System.setProperty("reader.api.url", server.baseUrl());
        StandInServer.trustStandIn();
        // The app's statics outlive one test in Robolectric; a new process starts without them.
        PrefsHelper.setPreferences(null);
        PrefsHelper.sharedPreferences = null;
        MyConfig.is_login_as_guest = false;
        // A process starts the manifest's providers; Picasso.get() takes its context from its own.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.bravemex.android.com.squareup.picasso");
        online(true);
    }

    @After
    public void stopStandIn() throws Exception {
        server.stop();
        // A new process starts with no event subscribers, no open Room database, no image loader and no local receivers.
        forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        forget(database.LibraryDatabaseHolder.class, "instance");
        forget(com.squareup.picasso.Picasso.class, "singleton");
        forget(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance");
        // Nor a library sync that an earlier test left running (its reply dropped with that test's looper).
        forget(com.bravemex.net.ApiConsumer.class, "instance");
        // Nor Play services' package manager and the manifest values read through it (obfuscated:
        // Wrappers.zza is the instance, zzb its wrapper; zzah.zzb says the values were read).
        Class<?> wrappers = com.google.android.gms.common.wrappers.Wrappers.class;
        field(wrappers, "zzb").set(field(wrappers, "zza").get(null), null);
        field(com.google.android.gms.common.internal.zzah.class, "zzb").setBoolean(null, false);
    }

    private static void forget(Class<?> owner, String field) throws Exception {
        field(owner, field).set(null, null);
    }

    private static java.lang.reflect.Field field(Class<?> owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** With a Wi-Fi network, or with none at all. */
    protected static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!on) {
            shadowOf(cm).clearAllNetworks();
            return;
        }
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Signs the member in as the program's login does: MyMember keeps the member and a session the stand-in issued. */
    public static Member signIn(Store store, long id, String email) {
        Member member = new Member();
        member.id = id;
        member.email = email;
        MyMember.login(member, store.openSession(id, "", "Robolectric"));
        return member;
    }

    /** Runs the main thread (and lets the app's requests finish) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Builds a screen that measures its display: only an activity's own context has one here. */
    protected static <T extends android.app.Activity> T launchWithDisplay(Class<T> screen, Intent intent) {
        System.setProperty("robolectric.createActivityContexts", "true");
        try {
            return Robolectric.buildActivity(screen, intent).setup().get();
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    /** Launches AppLoader as the launcher does and returns the screen it opens. */
    protected static Intent startApp() throws InterruptedException {
        Robolectric.buildActivity(AppLoader.class).setup();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }
}

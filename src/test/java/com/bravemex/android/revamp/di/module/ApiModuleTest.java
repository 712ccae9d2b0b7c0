/*
 * Starts a local HTTPS server on a free port and points the reader.api.url system property at it.
 * Retrofit and the version service are then built through ApiModule's providers, and two version
 * replies are checked. The property is set before any provider runs and cleared afterwards, so
 * later tests don't see it.
 */
package com.bravemex.android.revamp.di.module;

import static org.junit.Assert.assertEquals;

import com.bravemex.android.revamp.entity.Version;

import network.api.VersionApi;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import stubs.server.StandInServer;

/** The Retrofit services reach the server the reader.api.url setting names. */
public class ApiModuleTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and baseUrl reports the one chosen.
        server = new StandInServer().start(0);
        // Called before any request so that HTTPS connections to this server can succeed.
        StandInServer.trustStandIn();
        System.setProperty("reader.api.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        // Clearing the property before stopping the server means no later test reads a URL for a
        // server that is gone.
        System.clearProperty("reader.api.url");
        server.stop();
    }

    @Test
    public void servicesAskTheConfiguredServerAndReadItsReply() {
        Retrofit retrofit = ApiModule.INSTANCE.provideRetrofit(new OkHttpClient(),
                ApiModule.INSTANCE.provideGsonConverter(ApiModule.INSTANCE.provideGson()));
        VersionApi api = ApiModule.INSTANCE.provideVersionService(retrofit);

        // Version 99 is answered with level 2 and a forced-update message, and version 122 with
        // level 0.
        Version old = api.checkVersion("99").blockingGet();
        Version current = api.checkVersion("122").blockingGet();

        assertEquals(2, old.getLevel());
        assertEquals("Versi aplikasi Anda sudah tidak didukung. Silakan perbarui aplikasi.", old.getMessageForce());
        assertEquals(0, current.getLevel());
    }
}

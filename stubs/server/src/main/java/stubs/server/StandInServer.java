// Stand-in for the app's backend, which cannot be had: a small HTTPS server on 127.0.0.1 for the
// tests (in-process) and the start command (its own process), with state seeded from seed.json.
package stubs.server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class StandInServer {
    /** The self-signed certificate (SAN 127.0.0.1, localhost) and its key, PKCS12. */
    public static final String KEYSTORE = "standin.p12";
    public static final String KEYSTORE_PASSWORD = "changeit";

    private static final HostnameVerifier LOOPBACK =
            (host, session) -> host.equals("127.0.0.1") || host.equals("localhost");
    private static Path trustStoreFile;

    private final Router router = new Router();
    private HttpsServer server;

    public StandInServer() {
        this(Store.seeded());
    }

    public StandInServer(Store store) {
        // One line per API area.
        new StartHandler(store).register(router);
        new AccountHandler(store).register(router);
        new ZineHandler(store).register(router);
        new NewspaperHandler(store).register(router);
        new NewspaperArticleHandler(store).register(router);
        new LibraryHandler(store).register(router);
        new HomeHandler(store).register(router);
        new SearchHandler(store).register(router);
        CartHandler cart = new CartHandler(store).register(router);
        new PurchaseHandler(store, cart).register(router);
        new BookHandler(store).register(router);
        new RegisterHandler(store).register(router);
        new AlvinorHandler(store).register(router);
        new AlvinorMemberHandler(store).register(router);
        new AlvinorStockHandler(store).register(router);
        new VoucherHandler(store, cart).register(router);
        new ReaderHandler(store).register(router);
        new WishlistHandler(store).register(router);
        new SettingHandler(store, cart).register(router);
        new SubscriptionHandler(store).register(router);
        new DeviceHandler(store, cart).register(router);
        new NotificationHandler(store, cart).register(router);
    }

    /** Starts on 127.0.0.1 at the port, 0 for a free one. */
    public StandInServer start(int port) throws IOException {
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext(true)));
        server.createContext("/", router);
        server.start();
        return this;
    }

    /** e.g. https://127.0.0.1:8443/ */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Starts on the port in args[0] (default 8443), prints the base URL and runs until killed. */
    public static void main(String[] args) throws Exception {
        StandInServer s = new StandInServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println(s.baseUrl());
        Thread.currentThread().join();
    }

    /**
     * Makes this JVM trust the stand-in's certificate, and only it, by default: SSLContext's and
     * HttpsURLConnection's defaults, a hostname verifier for 127.0.0.1/localhost, and the
     * javax.net.ssl.trustStore properties that a default TrustManagerFactory (OkHttp) reads.
     */
    public static synchronized void trustStandIn() {
        SSLContext context = sslContext(false);
        SSLContext.setDefault(context);
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        HttpsURLConnection.setDefaultHostnameVerifier(LOOPBACK);
        try {
            if (trustStoreFile == null) {
                trustStoreFile = Files.createTempFile("standin", ".p12");
                trustStoreFile.toFile().deleteOnExit();
                try (InputStream in = Store.resource(KEYSTORE)) {
                    Files.write(trustStoreFile, in.readAllBytes());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty("javax.net.ssl.trustStore", trustStoreFile.toString());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", KEYSTORE_PASSWORD);
    }

    /** The server's context (its key) or a client's (trusting the certificate). */
    private static SSLContext sslContext(boolean server) {
        try (InputStream in = Store.resource(KEYSTORE)) {
            char[] password = KEYSTORE_PASSWORD.toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password);
            SSLContext context = SSLContext.getInstance("TLS");
            if (server) {
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, password);
                context.init(kmf.getKeyManagers(), null, null);
            } else {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init(ks);
                context.init(null, tmf.getTrustManagers(), null);
            }
            return context;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

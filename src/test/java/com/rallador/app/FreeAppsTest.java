/*
 * Drives the free-app list fetch end to end under Robolectric. backToMoreApps presses back on a
 * started main screen and builds the MoreAppsUrls screen that opened, while a local HttpServer
 * answers the list request. The server holds that request until moreAppsOpened is counted down, so
 * the entries reach Realm after the screen has registered its change listener. The tests then poll
 * the main looper with idleUntil. They check the Realm contents, the drawn rows, the store intent
 * on a tap and the error toast. Through listRequests they also check that a later start fetches
 * nothing.
 */
package com.rallador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The fetch names a host that does not exist here. An https handler set for this JVM sends it, as
 * plain http, straight to a server on 127.0.0.1 that answers the list; the JVM's HTTP proxy points
 * the icons' plain http at the same server, where they find nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class FreeAppsTest {
    /**
     * The bad-entry test renames playstore_url in TWO so that only the second entry fails.
     */
    static final String ONE = "{\"id\":1,\"app_title\":\"First App\",\"app_image_url\":\"http://img.example/1.png\","
            + "\"playstore_url\":\"https://play.google.com/store/apps/details?id=first.app\"}";
    static final String TWO = "{\"id\":2,\"app_title\":\"Second App\",\"app_image_url\":\"http://img.example/2.png\","
            + "\"playstore_url\":\"https://play.google.com/store/apps/details?id=second.app\"}";

    static {
        // A JVM lets this factory be set only once, so it lives in a static block rather than in
        // @Before. Returning null for any protocol other than https keeps the default handlers, so
        // plain http still goes through the proxy settings.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                // http.proxyPort is read at connection time, so each test reaches the server it
                // started. url.getFile() keeps only the path and query, so the server sees a bare
                // path. Proxy.NO_PROXY keeps this connection from going through the proxy itself.
                return new URL("http", "127.0.0.1", Integer.getInteger("http.proxyPort"), url.getFile())
                        .openConnection(Proxy.NO_PROXY);
            }
        });
    }

    HttpServer server;
    /**
     * Counts across a whole test, including the restart, so it can show that the second start
     * fetched nothing.
     */
    final AtomicInteger listRequests = new AtomicInteger();
    /** The list is answered only once MoreAppsUrls has opened, as on a slow network. */
    final CountDownLatch moreAppsOpened = new CountDownLatch(1);
    /**
     * Read by the server on each list request; a test changes these before backToMoreApps to make
     * the list answer fail.
     */
    int status = 200;
    String body = "[" + ONE + "," + TWO + "]";

    @Before
    public void startServer() throws Exception {
        // Drops the controller left by an earlier test so that each test opens its Realm afresh.
        RealmController.instance = null;
        // Port 0 lets the system pick a free port, which is read back below for the proxy
        // properties.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Only a request that came through the https handler has a path alone, not a whole URL.
            boolean list = exchange.getRequestURI().toString().equals("/freeapps/list.json");
            if (list) {
                listRequests.incrementAndGet();
                try {
                    // This blocks the server's thread, not the test's, so the fetch waits while
                    // the test opens MoreAppsUrls.
                    moreAppsOpened.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            byte[] answer = (list ? body : "").getBytes(StandardCharsets.UTF_8);
            // Any request other than the list gets 404 with no body. A length of -1 tells
            // HttpServer there is no body, while 0 would mean a chunked body of unknown length.
            exchange.sendResponseHeaders(list ? status : 404, answer.length == 0 ? -1 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        // Sends plain http URLs, such as the icons' URLs, to this server through the JVM's proxy
        // settings.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about ten seconds, and idles the main looper between
        // checks so that work posted back from the fetch runs. The final assert fails the test if
        // the condition never held.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Presses back on a freshly started main screen and builds the screen it opened. */
    MoreAppsUrls backToMoreApps() {
        MainActivity main = MainActivityTest.start();
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Robolectric records the started intent rather than launching it, so the next screen is
        // built from it by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MoreAppsUrls.class.getName(), next.getComponent().getClassName());
        MoreAppsUrls moreApps = Robolectric.buildActivity(MoreAppsUrls.class, next).setup().get();
        // Released only once the screen exists with its Realm listener, so the entries are stored
        // after it opened.
        moreAppsOpened.countDown();
        return moreApps;
    }

    static String titleAt(RecyclerView list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.freeApps_title_tv)).getText().toString();
    }

    /**
     * Gives true while the flag has never been written, so it reads false only after the app has
     * stored it.
     */
    static boolean firstRun() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.rallador.app", 0).getBoolean("firstrun", true);
    }

    @Test
    public void firstBackPressFetchesOnceIntoRealmAndListsTheApps() throws Exception {
        MoreAppsUrls moreApps = backToMoreApps();
        // Waits on Realm first and then on the rows, because the list refills only when the change
        // listener runs after the commit.
        idleUntil(() -> RealmController.getInstance().getFreeApps().size() == 2);
        assertFalse(firstRun());
        RecyclerView list = moreApps.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals("First App", titleAt(list, 0));
        assertEquals("Second App", titleAt(list, 1));
        // The icon URLs get 404 from the server, so this drawable is not a loaded icon; the row
        // still shows one.
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.freeApps_iv)).getDrawable());

        list.getChildAt(1).performClick();
        Intent store = shadowOf(moreApps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=second.app", store.getDataString());

        // A restart reads the stored list back from the Realm file and fetches nothing.
        RealmController.instance = null;
        RecyclerView again = backToMoreApps().findViewById(R.id.recyclerView);
        // One idle is enough here, since the rows come from the stored data in onCreate with no
        // fetch to wait for.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, again.getChildCount());
        assertEquals("Second App", titleAt(again, 1));
        // Still one list request across both starts.
        assertEquals(1, listRequests.get());
    }

    @Test
    public void failedAnswerEndsInTheToastWithNothingStored() throws Exception {
        // The body is still the full two-entry list, so the empty Realm below shows that the 500
        // alone keeps everything from being stored.
        status = 500;
        backToMoreApps();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("org.json.JSONException"));
        assertEquals(0, RealmController.getInstance().getFreeApps().size());
    }

    @Test
    public void badEntryStopsTheFetchButKeepsTheEntriesBeforeIt() throws Exception {
        // Only TWO loses its playstore_url key. ONE is stored before TWO fails, as the single
        // remaining entry shows.
        body = "[" + ONE + "," + TWO.replace("\"playstore_url\"", "\"other_url\"") + "]";
        backToMoreApps();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("org.json.JSONException"));
        assertEquals(1, RealmController.getInstance().getFreeApps().size());
        assertEquals("First App", RealmController.getInstance().getFreeApps().get(0).getFreeAppsTitle());
    }
}

package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import adgate.AdGate;
import adserver.AdServer;
import fenreria.tracker.AdsSdk;
import fenreria.tracker.TrackerManager;
import fenreria.tracker.UserIdStore;

/**
 * Job: the in-house SDK (FenreRia) starts when the mediation config lists it: its init request
 * is retried after a failure, and its event log is written to disk and uploaded gzipped when the
 * app goes to the background.
 */
@RunWith(RobolectricTestRunner.class)
public class FenreRiaSdkTest {
    private Application app;
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FenreRiaAdServer.resetMediation();
        server = FenreRiaAdServer.start("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void sdkStartsFromTheMediationConfigRetriesItsInitAndUploadsItsEventLog() throws Exception {
        server.failInits.set(1);
        new AdGate(app);
        AdsSdk sdk = AdsSdk.Holder.INSTANCE;

        // the first init request fails: a retry waits 10 s
        await(() -> sdk.initializer != null && sdk.initializer.loader.retryDisposable != null);
        assertEquals(1, server.sdkRequests.size());
        assertFalse(sdk.initialized);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> sdk.initialized);
        assertEquals(2, server.sdkRequests.size());
        Map<String, String> request = server.sdkRequests.get(1);
        assertEquals("stand-in-key", request.get("appKey"));
        assertEquals("2.1", request.get("sdkVersion"));
        assertEquals(32, request.get("signature").length());
        assertEquals("stand-in-user", UserIdStore.get(app));

        // both outcomes are in the event log on disk, one JSON line each
        File store = new File(app.getFilesDir(), "Stats/store.txt");
        await(() -> store.exists() && readLines(store).size() == 2);
        List<String> lines = readLines(store);
        JsonObject failed = JsonParser.parseString(lines.get(0)).getAsJsonObject();
        assertEquals("sdkInitialization", failed.get("event").getAsString());
        assertFalse(JsonParser.parseString(failed.get("data").getAsString()).getAsJsonObject().get("success").getAsBoolean());

        // the app going to the background uploads the log, gzipped and signed, and drops the file
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        await(() -> server.logUploads.size() == 1);
        JsonObject upload = server.logUploads.get(0);
        assertEquals("stand-in-key", upload.get("key").getAsString());
        JsonArray events = upload.getAsJsonObject("productItemsMap").getAsJsonArray("adflysdk_rewarded_video");
        assertEquals(2, events.size());
        assertTrue(JsonParser.parseString(events.get(1).getAsJsonObject().get("data").getAsString())
                .getAsJsonObject().get("success").getAsBoolean());
        assertEquals(md5(upload.toString() + AdServer.LOG_SECRET), server.logSigns.get(0));
        await(() -> new File(app.getFilesDir(), "Stats").list().length == 0);
    }

    @Test
    public void failedTrackersAreKeptOnDiskAndSentAgainByTheNextManager() throws Exception {
        AdsSdk sdk = AdsSdk.Holder.INSTANCE;
        Application started = sdk.application;
        sdk.application = app; // the SDK's context, as its start sets it
        try {
            File saved = new File(app.getFilesDir(), "fenreria.report_failed_trackers");
            String impression = "http://127.0.0.1:8089/track/impression";
            TrackerManager manager = new TrackerManager(null);

            // a server error keeps the URL (in memory and on disk)
            server.trackerStatus = 500;
            manager.sendTrackers(new String[]{impression, "not a url"});
            await(() -> readLines(saved).toString().contains("impression"));
            assertEquals(List.of(impression), manager.pendingTrackers);

            // the next start's manager reads the kept URL and sends it again; once sent, it is dropped
            server.trackerStatus = 200;
            TrackerManager next = new TrackerManager(null);
            await(() -> server.recorded.stream().filter("track /track/impression"::equals).count() == 2);
            await(() -> next.pendingTrackers.isEmpty() && !readLines(saved).toString().contains("impression"));

            // a client error drops the URL at once
            server.trackerStatus = 404;
            next.sendTrackers(new String[]{"http://127.0.0.1:8089/track/click"});
            await(() -> server.recorded.contains("track /track/click"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(next.pendingTrackers.isEmpty());
            assertFalse(readLines(saved).toString().contains("click"));

            // a 204 (no content) counts as sent
            server.trackerStatus = 204;
            List<String> outcome = new java.util.concurrent.CopyOnWriteArrayList<>();
            next.callbacks.add(new TrackerManager.TrackerCallback() {
                @Override
                public void onTrackerFailed(String url) {
                    outcome.add("failed " + url);
                }

                @Override
                public void onTrackerSent(String url) {
                    outcome.add("sent " + url);
                }
            });
            next.sendTrackers(new String[]{"http://127.0.0.1:8089/track/view"});
            await(() -> !outcome.isEmpty());
            assertEquals(List.of("sent http://127.0.0.1:8089/track/view"), outcome);
        } finally {
            sdk.application = started;
        }
    }

    private static List<String> readLines(File file) {
        try {
            return Files.readAllLines(file.toPath());
        } catch (Exception e) {
            return List.of();
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}

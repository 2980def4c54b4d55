package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import adgate.AdGate;
import ads.network.AdNetwork;
import app.mediation.MediationManager;
import mediation.config.MediationConfig;

/** Job: the mediation config is loaded at start-up from the server, else the cache, else the asset. */
@RunWith(RobolectricTestRunner.class)
public class MediationConfigTest {
    private Application app;
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the app's start (MyApplication) made a manager whose config load is under way: let it end
        if (MediationManager.instance != null) awaitReady();
        MediationManager.instance = null;
        AdGate.instance = null;
    }

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    static void awaitReady() throws InterruptedException {
        for (int i = 0; i < 1000 && !MediationManager.instance.isReady(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    static void writeCache(Context context, String json) throws IOException {
        try (FileWriter w = new FileWriter(new File(context.getCacheDir(), "mediation.json"))) {
            w.write(json);
        }
    }

    private void startServer(String config) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        server.createContext("/json", ex -> reply(ex, "{\"countryCode\":\"DE \"}"));
        server.createContext("/api/mediation", ex -> reply(ex, config));
        server.start();
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    @Test
    public void startUpFallsBackToTheBundledAssetWhenServerAndCacheAreMissing() throws Exception {
        new AdGate(app);
        AdGate.instance = null;
        awaitReady();
        assertTrue(MediationManager.instance.isReady());
        assertNotNull(MediationManager.instance.findNetworkByName("YOUR_BANNER_AD_UNIT_ID"));
        // no country from the lookup: the device locale's country is used and nothing is stored
        assertEquals("", app.getSharedPreferences("mediation", Context.MODE_PRIVATE).getString("countryCode", ""));
    }

    @Test
    public void cachedConfigWinsOverTheAsset() throws Exception {
        writeCache(app, "{\"units\":[{\"id\":\"cached\",\"units\":[{\"network\":\"admob\",\"unit\":\"c1\"}]}]}");
        MediationManager.instance = new MediationManager(app);
        awaitReady();
        assertNotNull(MediationManager.instance.findNetworkByName("cached"));
        assertNull(MediationManager.instance.findNetworkByName("YOUR_BANNER_AD_UNIT_ID"));
    }

    @Test
    public void serverConfigWinsAndIsCachedWithTheLookedUpCountry() throws Exception {
        writeCache(app, "{\"units\":[{\"id\":\"cached\",\"units\":[]}]}");
        String served = "{\"units\":[{\"id\":\"served\",\"units\":[{\"network\":\"meta\",\"unit\":\"s1\"}]}]}";
        startServer(served);
        MediationManager.instance = new MediationManager(app);
        awaitReady();
        assertNotNull(MediationManager.instance.findNetworkByName("served"));
        assertNull(MediationManager.instance.findNetworkByName("cached"));
        String cache = new String(Files.readAllBytes(new File(app.getCacheDir(), "mediation.json").toPath()), StandardCharsets.UTF_8);
        assertEquals(served, cache);
        assertEquals("de", app.getSharedPreferences("mediation", Context.MODE_PRIVATE).getString("countryCode", ""));
    }

    @Test
    public void anEmptyServerAnswerFallsBackToTheCacheAndKeepsIt() throws Exception {
        String cached = "{\"units\":[{\"id\":\"cached\",\"units\":[{\"network\":\"admob\",\"unit\":\"c1\"}]}]}";
        writeCache(app, cached);
        startServer("");
        MediationManager.instance = new MediationManager(app);
        awaitReady();
        assertNotNull(MediationManager.instance.findNetworkByName("cached"));
        assertEquals(cached, new String(Files.readAllBytes(new File(app.getCacheDir(), "mediation.json").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void unreadableConfigsGiveNoConfig() {
        assertNull(MediationConfig.parseConfig(null));
        assertNull(MediationConfig.parseConfig(""));
        assertNull(MediationConfig.parseConfig("{\"units\":[{\"units\":[]}]}"));
        assertFalse(MediationConfig.parseConfig("{}").units.size() > 0);
    }

    @Test
    public void unknownNetworkCodesMeanTheInHouseNetwork() {
        assertEquals(AdNetwork.META, AdNetwork.fromCode("META"));
        assertEquals(AdNetwork.INHOUSE, AdNetwork.fromCode("somewhere"));
    }

    @Test
    public void everyListedNetworkIsInitialisedAndAKeylessOneFails() throws Exception {
        writeCache(app, "{\"initParams\":[{\"network\":\"applovin\",\"params\":\"{}\"},"
                + "{\"network\":\"meta\",\"params\":\"{}\"},{\"network\":\"liftoff\",\"params\":\"{}\"}],\"units\":[]}");
        org.robolectric.shadows.ShadowLog.clear();
        MediationManager.instance = new MediationManager(app);
        awaitReady();
        java.util.List<String> failed = new java.util.ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("MediationAd")) {
            if (item.msg.contains("onInitializationFailed")) failed.add(item.msg.substring(1, item.msg.indexOf(']')));
        }
        assertEquals(java.util.List.of("APPLOVIN", "META", "LIFTOFF"), failed);
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(5));
            Thread.sleep(5);
        }
    }

    private static java.util.List<String> initLogs() {
        java.util.List<String> logs = new java.util.ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("MediationAd")) {
            if (item.msg.contains("onInitialization")) logs.add(item.msg);
        }
        return logs;
    }

    @Test
    public void aRefreshAfterAFailedFirstLoadInitialisesTheNetworks() throws Exception {
        startServer("{\"units\":[{\"units\":[]}]}");
        MediationManager manager = MediationManager.instance = new MediationManager(app);
        idleUntil(() -> !manager.initialized);
        assertFalse(manager.isReady());
        server.stop(0);
        startServer("{\"initParams\":[{\"network\":\"applovin\",\"params\":\"{}\"}],\"units\":[]}");
        org.robolectric.shadows.ShadowLog.clear();
        // the app went to the background and is back in front: the five-minute check refreshes
        manager.adConfigManager.backgroundCount = manager.adConfigManager.foregroundCount = 1;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(5));
        awaitReady();
        assertEquals(1, initLogs().size());
        assertTrue(initLogs().get(0).startsWith("[APPLOVIN] onInitializationFailed"));
    }

    @Test
    public void aFailedMetaSdkInitIsReportedAsFailed() throws Exception {
        writeCache(app, "{\"initParams\":[{\"network\":\"meta\",\"params\":\"{\\\"placementIds\\\":\\\"p1\\\"}\"}],\"units\":[]}");
        org.robolectric.shadows.ShadowLog.clear();
        MediationManager.instance = new MediationManager(app);
        idleUntil(() -> !initLogs().isEmpty());
        assertTrue(initLogs().toString(), initLogs().get(0).startsWith("[META] onInitializationFailed"));
    }
}

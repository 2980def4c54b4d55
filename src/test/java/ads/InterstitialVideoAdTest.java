package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ads.FenreRiaSdkTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.activity.ComponentActivity;

import com.antivirusmaster.oneboostcleaner.R;
import com.fenreria.sdk.rewardedvideo.InterstitialShowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import adapter.InterstitialListener;
import adgate.AdGate;
import adserver.AdServer;
import ads.interstitial.InterstitialAdHelperKt;
import ads.interstitial2.InterstitialAdProxy;
import app.ads.FileCache;
import app.ads.ResourceCacheManager;
import fenreria.tracker.AdsSdk;
import kotlin.Unit;

/**
 * Job: a FenreRia interstitial unit in the mediation config loads through the waterfall from the
 * SDK's ad server, its video preloaded into the ad cache; after a feature it shows in the SDK's
 * show screen, fires its impression and click trackers, and its close lets the feature go on.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialVideoAdTest {
    private Application app;
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new File(app.getCacheDir(), "mediation.json").delete();
        FenreRiaAdServer.resetMediation();
        server = FenreRiaAdServer.start("{\"id\":\"YOUR_INTERSTITIAL_AD_UNIT_ID\",\"units\":[{\"network\":\"fenreria\",\"unit\":\"1002\"}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The show screen's intent among the ones started (others may come from the app's start). */
    static Intent awaitShowScreen(ComponentActivity activity, Class<?> screen) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null
                        && screen.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
            Thread.sleep(5);
        }
        return null;
    }

    @Test
    public void afterAFeatureTheFenreRiaVideoInterstitialShowsFiresItsTrackersAndReportsItsClose() throws Exception {
        // an ad the app's own start may have preloaded (from whatever answered then) is dropped
        InterstitialAdHelperKt.interstitialAd = null;
        AdGate.instance = new AdGate(app);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // the waterfall's preload asks the SDK's ad server for unit 1002 and caches its video
        await(() -> InterstitialAdHelperKt.interstitialAd != null
                && InterstitialAdHelperKt.interstitialAd.ad instanceof InterstitialListener);
        assertEquals(1002, server.interstitialRequests.get(0).get("wid").getAsInt());
        File video = FileCache.getInstance(app).get("http://127.0.0.1:8089/video.mp4");
        assertNotNull("the video was not cached", video);

        InterstitialAdHelperKt.lastAdShownTime = 0L;
        boolean[] done = new boolean[1];
        InterstitialAdHelperKt.showInterstitialAd(activity, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent intent = awaitShowScreen(activity, InterstitialShowActivity.class);
        assertNotNull("the interstitial was not shown", intent);
        assertTrue(AdsSdk.showing);

        // the show screen plays the cached file and fires the impression tracker
        ActivityController<InterstitialShowActivity> screen = Robolectric.buildActivity(InterstitialShowActivity.class, intent).setup();
        VideoView player = screen.get().findViewById(R.id.interstitial_video);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(android.net.Uri.fromFile(video).toString(), shadowOf(player).getVideoURIString());
        await(() -> server.recorded.contains("track /track/interstitial-impression/1002"));

        // a tap fires the click tracker and opens the landing page
        player.performClick();
        await(() -> server.recorded.contains("track /track/interstitial-click/1002"));
        Intent landing = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals("market://details?id=com.example.one", landing.getDataString());

        // the close button comes after the skip time; closing reports back and the feature goes on
        View close = screen.get().findViewById(R.id.interstitial_close);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertFalse(done[0]);
        close.performClick();
        screen.pause().stop().destroy();
        await(() -> done[0]);
        assertFalse(AdsSdk.showing);
        // the closed ad is used up: no longer ready, and the unit loads again
        InterstitialAdProxy proxy = ((InterstitialListener) InterstitialAdHelperKt.interstitialAd.ad).proxy;
        assertFalse(proxy.isReady());
        proxy.loadAd();
        await(proxy::isReady);
        // the mediation recorded the FenreRia init as succeeded (the SDK told it), not as its 3 s timeout
        assertTrue(ShadowLog.getLogsForTag("MediationAd").stream()
                .anyMatch(item -> "[FENRERIA] onInitializationSucceeded".equals(item.msg)));
    }

    @Test
    public void aVideoIsDownloadedOnceIntoTheCacheAndAFailedDownloadLeavesNothing() throws Exception {
        String[] result = new String[2];
        ResourceCacheManager.DownloadCallback callback = new ResourceCacheManager.DownloadCallback() {
            @Override
            public void onSuccess(String url, String localPath) {
                result[0] = localPath;
            }

            @Override
            public void onFailure(String url) {
                result[1] = url;
            }
        };
        File cacheDir = new File(FileCache.getInstance(app).getCachePath());

        // an error answer reports the failure and leaves no file behind
        server.trackerStatus = 404;
        String missing = "http://127.0.0.1:8089/track/missing.mp4";
        ResourceCacheManager.getInstance().loadResource(app, missing, callback);
        await(() -> result[1] != null);
        assertEquals(missing, result[1]);
        assertEquals(0, cacheDir.list((dir, name) -> name.endsWith(".tmp")).length);
        assertNull(FileCache.getInstance(app).get(missing));

        // a miss downloads the file into the cache
        String url = "http://127.0.0.1:8089/video.mp4?copy=2";
        assertNull(FileCache.getInstance(app).get(url));
        ResourceCacheManager.getInstance().loadResource(app, url, callback);
        await(() -> result[0] != null);
        assertEquals("stand-in video", new String(Files.readAllBytes(new File(result[0]).toPath())));
        assertEquals(new File(result[0]), FileCache.getInstance(app).get(url));

        // a hit answers from the cache at once, with no request
        result[0] = null;
        ResourceCacheManager.getInstance().loadResource(app, url, callback);
        assertEquals(FileCache.getInstance(app).get(url).getAbsolutePath(), result[0]);
    }
}

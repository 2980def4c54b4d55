package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.antivirusmaster.oneboostcleaner.R;
import com.fenreria.sdk.AdTypeAdapter;
import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import adapter.InterstitialListener;
import adgate.AdGate;
import adserver.AdServer;
import ads.interstitial.InterstitialAdHelperKt;
import app.ads.AdConfig;
import app.ads.AdvertData;
import app.ads.FileCache;
import fenreria.tracker.AdsSdk;
import fenreria.tracker.SdkSettings;
import kotlin.Unit;

/**
 * Job: a FenreRia unit that the SDK's init answer lists as rewarded video, in the interstitial
 * waterfall, loads through the SDK's interstitial path; after a feature it shows in the rewarded
 * screen (cached video, impression tracker, pop-up banner whose button fires the click tracker),
 * and its skip lets the feature go on. Then the screen's rules.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoAdTest {
    private Application app;
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new File(app.getCacheDir(), "mediation.json").delete();
        FenreRiaAdServer.resetMediation();
        server = FenreRiaAdServer.start("{\"id\":\"YOUR_INTERSTITIAL_AD_UNIT_ID\",\"units\":[{\"network\":\"fenreria\",\"unit\":\"1003\"}]}");
        server.rewardedWids.add("1003");
    }

    @After
    public void tearDown() {
        SdkSettings.Holder.INSTANCE.featureConfig = null;
        server.stop();
    }

    /** The landing page opened among the started activities (others may come from the app's start), or null. */
    private static String landing(android.app.Activity screen) {
        Intent intent;
        while ((intent = shadowOf(screen).getNextStartedActivity()) != null) {
            if (intent.getDataString() != null && intent.getDataString().startsWith("market:")) return intent.getDataString();
        }
        return null;
    }

    @Test
    public void afterAFeatureTheRewardedVideoPlaysFiresItsTrackersAndItsSkipLetsTheFeatureGoOn() throws Exception {
        InterstitialAdHelperKt.interstitialAd = null;
        AdGate.instance = new AdGate(app);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // the waterfall's preload asks the SDK's ad server for unit 1003 (a rewarded unit) and caches its video
        FenreRiaSdkTest.await(() -> InterstitialAdHelperKt.interstitialAd != null
                && InterstitialAdHelperKt.interstitialAd.ad instanceof InterstitialListener);
        assertEquals(1003, server.interstitialRequests.get(0).get("wid").getAsInt());
        File video = FileCache.getInstance(app).get("http://127.0.0.1:8089/video.mp4");
        assertNotNull("the video was not cached", video);

        InterstitialAdHelperKt.lastAdShownTime = 0L;
        boolean[] done = new boolean[1];
        InterstitialAdHelperKt.showInterstitialAd(activity, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent intent = InterstitialVideoAdTest.awaitShowScreen(activity, SspRewardVideoShowActivity.class);
        assertNotNull("the rewarded video was not shown", intent);

        // the screen plays the cached file and fires the impression tracker
        ActivityController<SspRewardVideoShowActivity> screen = Robolectric.buildActivity(SspRewardVideoShowActivity.class, intent).setup();
        assertEquals(Uri.fromFile(video).toString(), shadowOf(screen.get().video).getVideoURIString());
        FenreRiaSdkTest.await(() -> server.recorded.contains("track /track/rewarded-impression/1003"));

        // the pop-up banner shows the ad; its button fires the click tracker and opens the landing page
        FenreRiaSdkTest.await(() -> screen.get().N != null && screen.get().N.isShowing());
        View popup = screen.get().N.getContentView();
        assertEquals("Stand-in rewarded 1003", ((TextView) popup.findViewById(R.id.title_tv)).getText().toString());
        popup.findViewById(R.id.down_btn).performClick();
        FenreRiaSdkTest.await(() -> server.recorded.contains("track /track/rewarded-click/1003"));
        assertEquals("market://details?id=com.example.one", landing(screen.get()));

        // skip (the init answer sets no skip time) closes the ad and the feature goes on
        View skip = screen.get().findViewById(R.id.reward_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertFalse(done[0]);
        skip.performClick();
        assertTrue(screen.get().isFinishing());
        assertNull(screen.get().N);
        screen.pause().stop().destroy();
        FenreRiaSdkTest.await(() -> done[0]);
        assertFalse(AdsSdk.showing);
    }

    private static ActivityController<SspRewardVideoShowActivity> showScreen(String style, int skip) {
        Gson gson = new GsonBuilder().registerTypeAdapter(AdvertData.class, new AdTypeAdapter()).create();
        AdvertData ad = gson.fromJson("{\"type\":\"ssp\",\"styleid\":\"" + style + "\",\"admnative\":{\"assets\":["
                + "{\"id\":1,\"data\":{\"text\":\"Rewarded\"}},{\"id\":6,\"data\":{\"url\":\"http://127.0.0.1:8089/video.mp4\"}}],"
                + "\"link\":{\"url\":\"market://details?id=com.example.one\"}}}", AdvertData.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SspRewardVideoShowActivity.class)
                .putExtra("video_path", "file:///video.mp4").putExtra("skip", skip).putExtra("wid", "1003").putExtra("ad", ad);
        return Robolectric.buildActivity(SspRewardVideoShowActivity.class, intent).setup();
    }

    @Test
    public void thePopUpComesMidwayTheSkipAfterTheSkipTimeCloseAtTheEndAndBackOnlyThen() {
        SspRewardVideoShowActivity screen = showScreen("9", 4).get();
        View skip = screen.findViewById(R.id.reward_skip);
        View close = screen.findViewById(R.id.reward_close);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(screen.N);
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(screen.N.isShowing());
        assertEquals(View.GONE, skip.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals(View.GONE, close.getVisibility());
        // the video's end offers close
        shadowOf(screen.video).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, close.getVisibility());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // a style without a pop-up (8) skips without one
        SspRewardVideoShowActivity plain = showScreen("8", 0).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(plain.N);
        plain.findViewById(R.id.reward_skip).performClick();
        assertTrue(plain.isFinishing());

        // a video that ends before its pop-up's time brings the pop-up up, and close takes both down
        SspRewardVideoShowActivity early = showScreen("9", 30).get();
        shadowOf(early.video).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        early.findViewById(R.id.reward_close).performClick();
        assertTrue(early.isFinishing());
        assertNull(early.N);
    }

    @Test
    public void aClickCountsOnlyInTheClickAreasTheInitAnswerGivesTheStyle() {
        SdkSettings.Holder.INSTANCE.featureConfig = new Gson().fromJson(
                "{\"reward_video\":{\"styles\":{\"9\":{\"click_areas\":[\"fbBannerButton\"]}}}}", AdConfig.FeatureConfig.class);
        SspRewardVideoShowActivity screen = showScreen("9", 0).get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.video.performClick();
        screen.N.getContentView().performClick();
        assertNull(landing(screen));
        screen.N.getContentView().findViewById(R.id.down_btn).performClick();
        assertEquals("market://details?id=com.example.one", landing(screen));
    }
}

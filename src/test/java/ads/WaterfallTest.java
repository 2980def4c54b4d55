package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import androidx.activity.ComponentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ad.video.AdError2;
import ads.interstitial.AdsUtils;
import ads.interstitial.AppInfo;
import ads.interstitial.InterstitialAdHelperKt;
import ads.mediation2.AppWallAdForwarder;
import ads.mediation2.InterstitialAdForwarder;
import ads.mediation2.NativeAdLoader;
import app.ads.callbacks.InterstitialLoadListener;
import app.ads.callbacks.NativeLoadListener;
import app.ads.callbacks.RewardedLoadListener;
import app.mediation.MediationManager;
import kotlin.Unit;
import standin.StandIns;

/** Job: each format's waterfall tries the configured units in order until one fills. */
@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {
    private Application app;
    private final List<String> failures = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // the outside SDKs' stand-ins answer no fill unless a test clears this
        StandIns.noFill = true;
        MediationConfigTest.writeCache(app, "{\"units\":["
                + "{\"id\":\"inter\",\"units\":[{\"network\":\"admob\",\"unit\":\"a1\"},{\"network\":\"liftoff\",\"unit\":\"l1\"},{\"network\":\"pangle\",\"unit\":\"p1\"},{\"network\":\"inhouse\",\"unit\":\"i1\"}]},"
                + "{\"id\":\"banner\",\"units\":[{\"network\":\"ironsource\",\"unit\":\"b1\"},{\"network\":\"applovin\",\"unit\":\"b3\"},{\"network\":\"mintegral\",\"unit\":\"no-pair\"},{\"network\":\"adcolony\",\"unit\":\"b2\"}]},"
                + "{\"id\":\"native\",\"units\":[{\"network\":\"admob\",\"unit\":\"n1\"},{\"network\":\"meta\",\"unit\":\"\"},{\"network\":\"mintegral\",\"unit\":\"p9;u9\"},{\"network\":\"inhouse\",\"unit\":\"n2\"}]},"
                + "{\"id\":\"empty\",\"units\":[]}]}");
        MediationManager.instance = new MediationManager(app);
        MediationConfigTest.awaitReady();
        ShadowLog.clear();
    }

    private List<String> startedNetworks(String format) {
        List<String> started = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MediationAd")) {
            String prefix = "[" + format + "] Start load ad for network = ";
            if (item.msg.startsWith(prefix)) started.add(item.msg.substring(prefix.length()));
        }
        return started;
    }

    private final RewardedLoadListener interstitialListener = new RewardedLoadListener() {
        @Override
        public void onAdLoaded(Object ad) {
        }

        @Override
        public void onAdLoadFailed(AdError2 error) {
            failures.add((String) error.message);
        }
    };

    @Test
    public void interstitialWalksEveryUnitInOrderToNoFill() throws InterruptedException {
        InterstitialAdForwarder.load(app, "inter", interstitialListener);
        // the in-house unit's request to the cross-promotion server (nothing listens here) fails on a background thread
        for (int i = 0; i < 1000 && failures.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(List.of("ADMOB", "LIFTOFF", "PANGLE", "INHOUSE"), startedNetworks("InterstitialAd"));
        assertEquals(List.of("[InterstitialAd] Load all AdNetwork but not found Ad."), failures);
    }

    @Test
    public void aFilledPangleInterstitialShowsAfterTheFeatureAndTheFeatureGoesOn() throws Exception {
        StandIns.noFill = false;
        MediationConfigTest.writeCache(app, "{\"units\":[{\"id\":\"YOUR_INTERSTITIAL_AD_UNIT_ID\",\"units\":["
                + "{\"network\":\"pangle\",\"unit\":\"p1\"},{\"network\":\"inhouse\",\"unit\":\"i1\"}]}]}");
        MediationManager.instance = new MediationManager(app);
        InterstitialAdHelperKt.interstitialAd = null;
        // as AdGate preloads the interstitial slot at start-up
        InterstitialAdForwarder.load(app, "YOUR_INTERSTITIAL_AD_UNIT_ID", new ads.interstitial.RewardedLoadListener());
        for (int i = 0; i < 1000 && InterstitialAdHelperKt.interstitialAd == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(List.of("PANGLE"), startedNetworks("InterstitialAd"));

        app.registerActivityLifecycleCallbacks(AppInfo.INSTANCE);
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        InterstitialAdHelperKt.lastAdShownTime = 0L;
        List<String> done = new ArrayList<>();
        InterstitialAdHelperKt.showInterstitialAd(activity, () -> {
            done.add("feature");
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        shadowOf(Looper.getMainLooper()).idle();
        // the ad showed (its impression) and closed: the feature goes on and the cooldown starts
        assertEquals(List.of("feature"), done);
        assertFalse(InterstitialAdHelperKt.isCooldownElapsed());
    }

    @Test
    public void bannerContainerIsHiddenAfterTheWaterfallFindsNoAd() {
        FrameLayout container = new FrameLayout(app);
        AdsUtils.INSTANCE.loadBanner(container, "banner");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("IRONSOURCE", "APPLOVIN", "MINTEGRAL", "ADCOLONY"), startedNetworks("Banner"));
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void nativeFallsThroughNetworksWithoutNativeAds() throws InterruptedException {
        NativeAdLoader.load(app, "native", new NativeLoadListener() {
            @Override
            public void onAdLoaded(Object ad) {
            }

            @Override
            public void onAdLoadFailed(AdError2 error) {
                failures.add((String) error.message);
            }
        });
        // The in-house unit asks the cross-promotion server (nothing listens here) in the background.
        for (int i = 0; i < 1000 && failures.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(List.of("ADMOB", "META", "MINTEGRAL", "INHOUSE"), startedNetworks("NativeAdLoader"));
        assertEquals(List.of("[NativeAdLoader] Load all AdNetwork but not found Ad."), failures);
    }

    @Test
    public void anAppWallLoadThatRunsOutOfUnitsTellsItsListener() {
        MediationManager.instance.addInitListener(new AppWallAdForwarder.AppWallAdLoader(app, "banner", new InterstitialLoadListener() {
            @Override
            public void onAdLoaded(Object ad) {
            }

            @Override
            public void onAdLoadFailed(AdError2 error) {
                failures.add((String) error.message);
            }
        }));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("[AppWallAd] Load all AdNetwork but not found Ad."), failures);
    }

    @Test
    public void unknownOrEmptyUnitsFailBeforeAnyNetwork() {
        InterstitialAdForwarder.load(app, "nowhere", interstitialListener);
        InterstitialAdForwarder.load(app, "empty", interstitialListener);
        InterstitialAdForwarder.load(app, "", interstitialListener);
        assertEquals(List.of("No AdUnit found with adUnitId = nowhere", "AdUnit empty with adUnitId = empty",
                "Please set adUnitId"), failures);
        assertEquals(0, startedNetworks("InterstitialAd").size());
    }

    @Test
    public void loadsWaitForTheConfigAndFailWhenNoneCanBeRead() throws Exception {
        MediationConfigTest.writeCache(app, "not json");
        MediationManager.instance = new MediationManager(app);
        InterstitialAdForwarder.load(app, "inter", interstitialListener);
        for (int i = 0; i < 400 && failures.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(List.of("MediationAd onInitializeFail!"), failures);
    }
}

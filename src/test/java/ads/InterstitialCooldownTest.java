package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.activity.ComponentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.interstitial.AppInfo;
import ads.interstitial.InterstitialAdHelperKt;
import ads.mediation2.InterstitialAdForwarder;
import ads.trigger.LoadingDialog;
import kotlin.Unit;

/** Job: after a feature the interstitial shows behind a 2 s loading dialog, at most once per 15 s. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialCooldownTest {
    private ComponentActivity activity;
    private int shows;
    private int completions;

    @Before
    public void setUp() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(AppInfo.INSTANCE);
        activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        InterstitialAdHelperKt.lastAdShownTime = 0L;
        // the loaded ad: showing it opens and closes it at once
        InterstitialAdHelperKt.interstitialAd = new InterstitialAdForwarder(context -> {
            shows++;
            InterstitialAdHelperKt.interstitialAd.onAdOpened();
            InterstitialAdHelperKt.interstitialAd.onAdClosed();
        });
    }

    private void featureDone() {
        InterstitialAdHelperKt.showInterstitialAd(activity, () -> {
            completions++;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adShowsAfterTheLoadingDialogThenWaitsOutTheCooldown() {
        featureDone();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertEquals(0, shows);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(loading.isShowing());
        assertEquals(1, shows);
        assertEquals(1, completions);

        // within 15 s the feature goes on without an ad
        featureDone();
        assertEquals(1, shows);
        assertEquals(2, completions);
    }

    @Test
    public void cooldownEndsOnlyAfterMoreThanFifteenSeconds() {
        long now = System.currentTimeMillis();
        InterstitialAdHelperKt.lastAdShownTime = now - 10_000;
        assertFalse(InterstitialAdHelperKt.isCooldownElapsed());
        long left = InterstitialAdHelperKt.getRemainingCooldown();
        assertTrue(left > 4_000 && left <= 5_000);
        InterstitialAdHelperKt.lastAdShownTime = now - 15_001;
        assertTrue(InterstitialAdHelperKt.isCooldownElapsed());
        assertEquals(0L, InterstitialAdHelperKt.getRemainingCooldown());
    }

    @Test
    public void withoutALoadedAdTheFeatureGoesOnAtOnce() {
        InterstitialAdHelperKt.interstitialAd = null;
        featureDone();
        assertEquals(1, completions);
        assertEquals(0, shows);
    }

    @Test
    public void aFailedShowCountsAsShownAndClearsTheCachedSlot() {
        InterstitialAdForwarder failing = new InterstitialAdForwarder(context ->
                InterstitialAdHelperKt.cachedAd.onAdFailedToShow(new ad.video.AdError2("cannot show")));
        InterstitialAdHelperKt.cachedAd = failing;
        InterstitialAdHelperKt.forceShowInterstitialAd(activity, () -> {
            completions++;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(1, completions);
        assertEquals(null, InterstitialAdHelperKt.cachedAd);
        assertFalse(InterstitialAdHelperKt.isCooldownElapsed());
    }
}

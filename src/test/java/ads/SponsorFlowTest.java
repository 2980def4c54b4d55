package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adgate.AdGate;
import ads.interstitial.DialogOpenClickListener;
import app.mediation.MediationManager;

/** Job: the sponsor button tries an interstitial, then an app wall, then a native ad, else says so. */
@RunWith(RobolectricTestRunner.class)
public class SponsorFlowTest {
    @Before
    public void setUp() throws Exception {
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "mediation.json").delete();
        AdGate.instance = new AdGate(RuntimeEnvironment.getApplication());
        MediationConfigTest.awaitReady();
        ShadowLog.clear();
    }

    @Test
    public void allThreeFormatsFailThenTheUserIsToldAndTheLoadingDialogCloses() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the app-open ad the app's start set up loads when the screen comes to the front
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLog.clear();
        View sponsorButton = new View(activity);
        assertNotNull(DialogOpenClickListener.INSTANCE.getLoader());
        sponsorButton.setOnClickListener(DialogOpenClickListener.INSTANCE);

        sponsorButton.performClick();
        // the in-house native answer (no fill) comes back from a background request
        for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        List<String> tried = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MediationAd")) {
            if (item.msg.contains("Start load ad")) tried.add(item.msg.substring(0, item.msg.indexOf(']') + 1));
        }
        assertEquals(List.of("[InterstitialAd]", "[AppWallAd]", "[NativeAdLoader]"), tried);
        assertEquals("Fail to load sponsor.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aSecondTapStartsTheRoundAgain() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View sponsorButton = new View(activity);
        sponsorButton.setOnClickListener(DialogOpenClickListener.INSTANCE);
        sponsorButton.performClick();
        ShadowToast.reset();
        sponsorButton.performClick();
        // the in-house answers (no server here) come back from background requests
        for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(3, DialogOpenClickListener.INSTANCE.getLoader().completed.size());
        assertEquals("Fail to load sponsor.", ShadowToast.getTextOfLatestToast());
    }
}

package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

import adgate.AdGate;
import app.appopen.AppOpenAdManager;

/** Job: the app-open ad is loaded when an app screen comes to the front; a failed load can be retried. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private static int failedLoads() {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenAdManager")) {
            if (item.msg.equals("onAppOpenAdFailedToLoad")) n++;
        }
        return n;
    }

    /** The in-house unit asks the cross-promotion server (nothing listens here) on a background thread. */
    private static void awaitFailedLoads(int n) throws InterruptedException {
        for (int i = 0; i < 1000 && failedLoads() < n; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void aScreenComingToTheFrontStartsALoadThatEndsWithoutAnAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new File(app.getCacheDir(), "mediation.json").delete();
        // the app's start (MyApplication) made the ad managers
        AppOpenAdManager manager = AppOpenAdManager.instance;
        MediationConfigTest.awaitReady();
        ShadowLog.clear();

        Robolectric.buildActivity(Activity.class).setup();
        awaitFailedLoads(1);
        assertEquals(1, failedLoads());
        assertFalse(manager.loading);
        assertNull(manager.loadedAd);
        assertFalse(manager.isAdAvailable());

        // the next screen tries again; with app-open ads off nothing is loaded
        Robolectric.buildActivity(Activity.class).setup();
        awaitFailedLoads(2);
        assertEquals(2, failedLoads());
        manager.enabled = false;
        Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, failedLoads());
    }
}

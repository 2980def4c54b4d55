package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;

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

    @Test
    public void aScreenComingToTheFrontStartsALoadThatEndsWithoutAnAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new File(app.getCacheDir(), "mediation.json").delete();
        // the app's start (MyApplication) made the ad managers
        AppOpenAdManager manager = AppOpenAdManager.instance;
        MediationConfigTest.awaitReady();
        ShadowLog.clear();

        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, failedLoads());
        assertFalse(manager.loading);
        assertNull(manager.loadedAd);
        assertFalse(manager.isAdAvailable());

        // the next screen tries again; with app-open ads off nothing is loaded
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, failedLoads());
        manager.enabled = false;
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, failedLoads());
    }
}

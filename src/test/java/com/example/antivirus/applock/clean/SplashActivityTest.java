package com.example.antivirus.applock.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import adgate.AdGate;
import ads.FenreRiaAdServer;
import adserver.AdServer;

import app.antivirus.ui.SplashViewHandler;
import com.antivirusmaster.oneboostcleaner.R;
import com.example.antivirus.applock.clean.activities.MainActivity;
import com.example.antivirus.applock.clean.activities.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static SplashActivity launch() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** The splash's native ad has no unit configured here: the failed load opens the main screen at once. */
    @Test
    public void failedAdLoadOpensMainAtOnce() {
        SplashActivity splash = launch();
        // the load fails on a background thread: give it real time too (a loaded machine is slow),
        // but no more than 1 s of the splash's clock, well before its 7 s timeout
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try { Thread.sleep(40); } catch (InterruptedException ignored) { }
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** With an ad the skip button counts down from 8 s, the timeout stands aside, and the end of the count navigates once. */
    @Test
    public void adShowsSkipCountdownThenNavigatesOnce() throws Exception {
        // the splash's native unit, filled by the in-house SDK from the stand-in ad server
        FenreRiaAdServer.resetMediation();
        AdServer server = FenreRiaAdServer.start("{\"id\":\"YOUR_NATIVE_AD_UNIT_ID\",\"units\":[{\"network\":\"fenreria\",\"unit\":\"1002\"}]}");
        try {
            new AdGate(RuntimeEnvironment.getApplication());
            SplashActivity splash = launch();
            // the load runs on background threads: real time passes, the splash's clock does not
            for (int i = 0; i < 2000 && splash.getCountDownTimer() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(5);
            }
            TextView headline = splash.getBinding().nativeContainer.getChildAt(0).findViewById(R.id.ad_matrix_native_headline);
            assertEquals("Stand-in ad 1002", headline.getText().toString());
            assertNotNull(splash.getCountDownTimer());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(splash.getBinding().shipButton.getText().toString().startsWith("Skip ("));

            ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
            assertNotNull(shadowOf(splash).getNextStartedActivity());
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            server.stop();
        }
    }

    /** Tapping skip goes on at once. */
    @Test
    public void skipButtonNavigates() {
        SplashActivity splash = launch();
        new SplashViewHandler(splash).invoke(new View(splash));
        splash.getBinding().shipButton.performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.example.antivirus.applock.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.antivirus.ui.SplashViewHandler;
import com.example.antivirus.applock.clean.activities.MainActivity;
import com.example.antivirus.applock.clean.activities.SplashActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
    public void adShowsSkipCountdownThenNavigatesOnce() {
        SplashActivity splash = launch();
        View ad = new View(splash);
        new SplashViewHandler(splash).invoke(ad);

        assertEquals(ad, splash.getBinding().nativeContainer.getChildAt(0));
        assertNotNull(splash.getCountDownTimer());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.getBinding().shipButton.getText().toString().startsWith("Skip ("));

        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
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

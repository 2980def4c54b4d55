package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import adgate.AdGate;
import adserver.AdServer;
import app.ads.FileCache;
import com.example.antivirus.applock.clean.functions.autoclean.screens.AutoCleanActivity;
import fenreria.FenreRiaManager;
import fenreria.tracker.AdsSdk;
import floating.BigFileManagerImpl;
import floating.FloatingIconController;

/**
 * Job: the floating icon ad (FenreRiaManager, made by the app's start) shows the in-house SDK's
 * icon over the app's screens, fires its impression and click trackers and opens the ad's page.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingIconAdTest {
    private Application app;
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FenreRiaAdServer.resetMediation();
        server = FenreRiaAdServer.start("");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void floatingIconAdShowsOverTheAppsScreensAndFiresItsTrackers() throws Exception {
        new AdGate(app);
        FenreRiaSdkTest.await(() -> AdsSdk.Holder.INSTANCE.initialized);
        ActivityController<AutoCleanActivity> screen = Robolectric.buildActivity(AutoCleanActivity.class).setup();

        // the icon comes from the SDK's query, shows in the overlay on the screen and reports its impression
        FloatingIconController icon = (FloatingIconController) FenreRiaManager.instance.adSession.iconController;
        FenreRiaSdkTest.await(() -> server.recorded.contains("track /track/icon-impression"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(icon.showing);
        assertSame(screen.get().getWindow().getDecorView(), icon.overlayWindow.container.getParent());
        ImageView iconView = ((BigFileManagerImpl) icon.floatingView).iconView;
        assertNotNull(iconView.getDrawable());
        // the downloaded icon image is kept in the SDK's ad cache
        assertNotNull(FileCache.getInstance(app).get("http://127.0.0.1:8089/icon.png"));

        // a tap reports the click and opens the ad's store page
        iconView.performClick();
        FenreRiaSdkTest.await(() -> server.recorded.contains("track /track/icon-click"));
        Intent opened;
        do {
            opened = shadowOf(app).getNextStartedActivity();
        } while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction()));
        assertNotNull(opened);
        assertEquals("market://details?id=com.example.one", opened.getDataString());
    }
}

package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.inhouse.activity.InHouseAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import adgate.AdGate;
import adserver.AdServer;
import ads.host.AdRegistry;
import app.appopen.AppOpenAdManager;
import ads.interstitial.InterstitialAdHelperKt;
import kotlin.Unit;
import ads.interstitial.DialogOpenClickListener;
import app.AdRequester;

/**
 * Jobs: the in-house network's full-screen ads. The sponsor button's app wall (after the interstitial finds no fill)
 * opens the in-house app wall with the cross-promotion server's apps; a tap on an app opens its ad, closing the wall
 * ends the session. After a feature, the preloaded in-house interstitial opens full screen and can be left only once
 * its close count-down is over. The app coming back to the front shows the in-house app-open ad (not over the app
 * lock's screen).
 */
@RunWith(RobolectricTestRunner.class)
public class InHouseFullScreenTest {
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        new File(RuntimeEnvironment.getApplication().getCacheDir(), "mediation.json").delete();
        AdRequester.instance = null;
        // the ad servers' stand-in, where the app's settings point
        server = AdServer.withBundledData(8089, "DE").start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The app's ad client, as MyApplication attaches it, once the server is up. */
    private static void attachAds() throws Exception {
        AdGate.instance = new AdGate(RuntimeEnvironment.getApplication());
        MediationConfigTest.awaitReady();
    }

    /** The InHouseAdActivity intent among the ones the activity started (others may come from the app's start). */
    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null
                        && InHouseAdActivity.class.getName().equals(intent.getComponent().getClassName())) {
                    return intent;
                }
            }
            Thread.sleep(5);
        }
        return null;
    }

    @Test
    public void sponsorButtonOpensTheAppWallWithTheServersApps() throws Exception {
        // the sponsor button's first try, an interstitial, finds no fill
        server.noFill.add("interstitial");
        attachAds();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View sponsorButton = new View(activity);
        sponsorButton.setOnClickListener(DialogOpenClickListener.INSTANCE);
        sponsorButton.performClick();

        Intent intent = awaitStarted(activity);
        assertNotNull("the app wall was not opened", intent);
        assertEquals("APP_WALL", intent.getStringExtra("adType"));

        ActivityController<InHouseAdActivity> wall = Robolectric.buildActivity(InHouseAdActivity.class, intent).setup();
        RecyclerView list = wall.get().findViewById(R.id.rv_app);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("First promo", ((TextView) first.findViewById(R.id.tv_app_title)).getText().toString());
        assertEquals("12K+", ((TextView) first.findViewById(R.id.tv_install_count)).getText().toString());
        // The wall is on screen: its show ping goes out and the sponsor flow's loading dialog is closed.
        String show = "show YOUR_SPONSOR_AD_UNIT_ID com.example.one";
        for (int i = 0; i < 1000 && !server.recorded.contains(show); i++) Thread.sleep(5);
        assertTrue(server.recorded.contains(show));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        first.performClick();
        Intent click = shadowOf(wall.get()).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8089/click?unit=YOUR_SPONSOR_AD_UNIT_ID&package=com.example.one", click.getDataString());

        int session = intent.getIntExtra("sessionId", 0);
        assertNotNull(AdRegistry.getInstance().callbacks.get(session));
        wall.pause().stop().destroy();
        assertNull(AdRegistry.getInstance().callbacks.get(session));
    }

    @Test
    public void afterAFeatureTheInHouseInterstitialOpensAndClosesOnlyAfterItsCountDown() throws Exception {
        attachAds();
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        for (int i = 0; i < 1000 && InterstitialAdHelperKt.interstitialAd == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertNotNull("the interstitial was not preloaded", InterstitialAdHelperKt.interstitialAd);
        InterstitialAdHelperKt.lastAdShownTime = 0L;
        boolean[] done = new boolean[1];
        InterstitialAdHelperKt.showInterstitialAd(activity, () -> {
            done[0] = true;
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        Intent intent = awaitStarted(activity);
        assertNotNull("the interstitial was not opened", intent);
        assertEquals("INTERSTITIAL", intent.getStringExtra("adType"));
        assertEquals("TEXT_ONLY", intent.getStringExtra("viewType"));
        ActivityController<InHouseAdActivity> ad = Robolectric.buildActivity(InHouseAdActivity.class, intent).setup();
        assertTrue(((TextView) ad.get().findViewById(R.id.app_title_txt)).getText().toString().contains("First promo"));

        // back is ignored while the close count-down runs
        ad.get().onBackPressed();
        assertFalse(ad.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        ad.get().onBackPressed();
        assertTrue(ad.get().isFinishing());
        ad.pause().stop().destroy();
        assertTrue("the feature did not go on after the ad", done[0]);
    }

    /** A screen is opened (the app-open ad loads), then the app goes to the background. */
    private static AppOpenAdManager leaveWithAnAppOpenAdLoaded() throws Exception {
        attachAds();
        AppOpenAdManager manager = AppOpenAdManager.instance;
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        for (int i = 0; i < 1000 && !manager.isAdAvailable(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(manager.isAdAvailable());
        screen.pause().stop();
        return manager;
    }

    @Test
    public void theAppComingBackToTheFrontShowsTheInHouseAppOpenAdAndLoadsTheNextAfterIt() throws Exception {
        AppOpenAdManager manager = leaveWithAnAppOpenAdLoaded();
        Activity back = Robolectric.buildActivity(Activity.class).setup().get();

        Intent intent = awaitStarted(back);
        assertNotNull("the app-open ad was not shown", intent);
        assertEquals("APP_OPEN", intent.getStringExtra("adType"));
        assertTrue(manager.showing);
        ActivityController<InHouseAdActivity> ad = Robolectric.buildActivity(InHouseAdActivity.class, intent).setup();
        assertFalse(ad.get().isFinishing());

        // closing the ad clears it and starts the next load
        ad.pause().stop().destroy();
        assertFalse(manager.showing);
        assertTrue(manager.loading || manager.isAdAvailable());
    }

    @Test
    public void theAppLockScreenComingUpShowsNoAppOpenAd() throws Exception {
        AppOpenAdManager manager = leaveWithAnAppOpenAdLoaded();
        // as the app lock does before it opens its lock screen
        AppOpenAdManager.initialized = true;
        try {
            Activity lockScreen = Robolectric.buildActivity(Activity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(lockScreen).getNextStartedActivity());
            assertFalse(manager.showing);
            assertTrue(manager.isAdAvailable());
        } finally {
            AppOpenAdManager.initialized = false;
        }
    }

    @Test
    public void aWallStartedWithoutItsAppsFinishesAndReportsTheSession() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InHouseAdActivity.class)
                .putExtra("sessionId", 7).putExtra("viewType", "GENERAL").putExtra("adType", "APP_WALL");
        String[] failure = new String[1];
        AdRegistry.getInstance().listeners.put(7, new ads.listener.AdCompletionListener() {
            @Override
            public void onFailed(String message) {
                failure[0] = message;
            }

            @Override
            public void onComplete() {
            }
        });
        InHouseAdActivity wall = Robolectric.buildActivity(InHouseAdActivity.class, intent).setup().get();
        assertTrue(wall.isFinishing());
        assertEquals("Activity start with some data loose!", failure[0]);
        assertNull(AdRegistry.getInstance().listeners.get(7));
    }
}

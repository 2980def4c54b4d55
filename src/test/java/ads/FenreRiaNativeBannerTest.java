package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.antivirusmaster.oneboostcleaner.R;
import com.fenreria.sdk.nativead.NativeAdView;
import com.garterix.ads.mediation.adapter.ui.MediaView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adgate.AdGate;
import ads.interstitial.AdsUtils;
import ads.interstitial.NativeContainerAdListener;
import ads.mediation.AdSize2;
import ads.mediation2.BannerAdView;
import ads.mediation2.NativeAdLoader;
import adserver.AdServer;
import app.ads.FileCache;
import app.ads.ResourceCacheManager;
import app.mediation.MediationManager;
import app.nativead.AdImpressionInfo;
import app.nativead.AdRunnable;
import app.nativead.AdVideoView;
import app.nativead.NativeAdSession;
import fenreria.tracker.AdFailure;
import fenreria.tracker.AdsSdk;
import nativead.NativeAd;
import tracker.AdWidget;

/**
 * Job: the in-house SDK's banner, MREC and native ads (a FenreRia unit in the mediation config)
 * load from its server into the screen's container, fire their impression and click trackers, and
 * the banner refreshes after 30 s on screen; a native video ad plays its cached video.
 */
@RunWith(RobolectricTestRunner.class)
public class FenreRiaNativeBannerTest {
    private Application app;
    private AdServer server;
    /** The screens a test opened; closed after it, so that none of them draws during a later test. */
    private final List<ActivityController<Activity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FenreRiaAdServer.resetMediation();
        server = FenreRiaAdServer.start("{\"id\":\"YOUR_BANNER_AD_UNIT_ID\",\"units\":[{\"network\":\"fenreria\",\"unit\":\"1001\"}]},"
                + "{\"id\":\"YOUR_NATIVE_AD_UNIT_ID\",\"units\":[{\"network\":\"fenreria\",\"unit\":\"1002\"}]},"
                + "{\"id\":\"mrec\",\"units\":[{\"network\":\"fenreria\",\"unit\":\"1003\"}]},"
                + "{\"id\":\"native_video\",\"units\":[{\"network\":\"fenreria\",\"unit\":\"1005\"}]}");
        new AdGate(app);
        FenreRiaSdkTest.await(() -> AdsSdk.Holder.INSTANCE.initialized);
    }

    @After
    public void tearDown() {
        for (ActivityController<Activity> screen : screens) screen.pause().stop().destroy();
        if (server != null) server.stop();
    }

    /** A screen whose whole content is the ad container, on screen and focused. */
    private FrameLayout screenContainer() {
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        screens.add(screen);
        FrameLayout container = new FrameLayout(screen.get());
        screen.get().setContentView(container);
        screen.windowFocusChanged(true);
        // Robolectric's window manager never reports the window shown to the app, so its views keep
        // window visibility GONE: report it as the device's window manager does.
        try {
            Object root = View.class.getMethod("getViewRootImpl").invoke(container);
            Method show = root.getClass().getDeclaredMethod("handleAppVisibility", boolean.class);
            show.setAccessible(true);
            show.invoke(root, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return container;
    }

    /**
     * Lets real time pass while the screen runs its frames (Robolectric draws none, so each frame
     * lays the screen out again).
     */
    private static void awaitOnScreen(View screen, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            screen.requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static final String VIDEO = "http://127.0.0.1:8089/video.mp4";

    /**
     * Robolectric draws nothing, so the player's texture never gets a surface: report one as the
     * system does, the cached video being a clip of the given length to the shadowed MediaPlayer.
     */
    private static MediaPlayer reportSurface(AdVideoView player, int durationMs) {
        String path = Uri.fromFile(FileCache.getInstance(player.getContext()).get(VIDEO)).toString();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        shadowOf(Looper.getMainLooper()).idle();
        return player.mediaPlayer;
    }

    private Intent nextView() {
        Intent opened;
        do {
            opened = shadowOf(app).getNextStartedActivity();
        } while (opened != null && !Intent.ACTION_VIEW.equals(opened.getAction()));
        return opened;
    }

    @Test
    public void bannerShowsInTheScreensContainerFiresItsTrackersAndRefreshes() throws Exception {
        FrameLayout container = screenContainer();
        AdsUtils.INSTANCE.loadBanner(container, "YOUR_BANNER_AD_UNIT_ID");

        // the small banner shows the server's ad and reports its impression once on screen
        awaitOnScreen(container, () -> findText(container, "Stand-in ad 1001") != null);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1001, server.nativeRequests.get(0).get("wid").getAsInt());
        assertNotNull(findText(container, "Install"));
        assertNull(container.findViewById(R.id.tv_tag));
        awaitOnScreen(container, () -> server.recorded.contains("track /track/native-impression/1001"));

        // a tap on its button reports the click and opens the ad's store page
        container.findViewById(R.id.btn_action).performClick();
        FenreRiaSdkTest.await(() -> server.recorded.contains("track /track/native-click/1001"));
        assertEquals("market://details?id=com.example.one", nextView().getDataString());

        // after 30 s on screen (not before) the banner asks for a new ad
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(1, server.nativeRequests.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FenreRiaSdkTest.await(() -> server.nativeRequests.size() == 2);
    }

    @Test
    public void nativeAdShowsInTheAppsTemplateAndMrecInALargeBanner() throws Exception {
        FrameLayout container = screenContainer();
        NativeAdLoader.load(app, "YOUR_NATIVE_AD_UNIT_ID", new NativeContainerAdListener(container));
        awaitOnScreen(container, () -> findText(container, "Stand-in ad 1002") != null);
        assertNotNull(findText(container, "An ad of the stand-in server."));
        awaitOnScreen(container, () -> server.recorded.contains("track /track/native-impression/1002"));
        findText(container, "Install").performClick();
        FenreRiaSdkTest.await(() -> server.recorded.contains("track /track/native-click/1002"));

        // a banner size 250 dp high gets the MREC layout (with the ad's tag)
        FrameLayout mrecContainer = screenContainer();
        BannerAdView mrec = new BannerAdView(mrecContainer.getContext());
        mrec.setAdUnitId("mrec");
        mrec.setAdSize(new AdSize2(300, 250));
        mrecContainer.addView(mrec);
        MediationManager.instance.addInitListener(mrec);
        awaitOnScreen(mrecContainer, () -> findText(mrecContainer, "Stand-in ad 1003") != null);
        TextView tag = mrecContainer.findViewById(R.id.tv_tag);
        assertEquals("Ad", tag.getText().toString());
        assertEquals(View.VISIBLE, tag.getVisibility());
    }

    @Test
    public void noFillMovesTheWaterfallOnAndAnExpiredAdIsNotRegistered() throws Exception {
        server.noFill.add("fenreria");
        FrameLayout container = screenContainer();
        AdsUtils.INSTANCE.loadBanner(container, "YOUR_BANNER_AD_UNIT_ID");
        FenreRiaSdkTest.await(() -> container.getVisibility() == View.GONE);
        assertEquals(1, server.nativeRequests.size());

        // an ad held longer than the SDK's expiry time (at least 3000 s) is not shown
        server.noFill.clear();
        boolean[] loaded = {false, false};
        NativeAd ad = new NativeAd("1004", 1);
        ad.session.listener = new AdImpressionInfo() {
            public void onClose(AdWidget w) { loaded[1] = true; }
            public void onStart(AdWidget w) { loaded[0] = true; }
            public void onComplete(AdWidget w) {}
            public void onError(AdWidget w, AdFailure e) {}
            public void onStop(AdWidget w) {}
            public void onEvent(AdWidget w, AdFailure e) {}
        };
        ad.loadAd();
        FenreRiaSdkTest.await(() -> loaded[0]);
        // the loader prefetches the ad's image into the ad cache and then tells the listener
        FenreRiaSdkTest.await(() -> loaded[1]);
        assertNotNull(FileCache.getInstance(app).get(ad.session.getResourceUrl()));
        Field created = NativeAdSession.class.getDeclaredField("createTime");
        created.setAccessible(true);
        created.setLong(ad.session.loadedAd, System.currentTimeMillis() - 3001_000L);
        NativeAdView view = (NativeAdView) View.inflate(screenContainer().getContext(), R.layout.fenreria_banner_small, null);
        new AdRunnable(ad.session, view, view.findViewById(R.id.mediaview), List.of(view)).run();
        assertFalse(ad.session.registered);
        assertNull(view.loader);
    }

    @Test
    public void nativeVideoAdPlaysItsCachedVideoInTheTemplateAndItsButtonIsTheAdsClick() throws Exception {
        server.nativeVideoWids.add("1005");
        // the ad's video is in the ad cache already (the loader prefetches it with each video ad)
        ResourceCacheManager.getInstance().loadResource(app, VIDEO, null);
        FenreRiaSdkTest.await(() -> FileCache.getInstance(app).get(VIDEO) != null);
        FrameLayout container = screenContainer();
        NativeAdLoader.load(app, "native_video", new NativeContainerAdListener(container));
        awaitOnScreen(container, () -> findView(container, AdVideoView.class) != null);
        assertNotNull(findText(container, "Stand-in ad 1005"));
        AdVideoView player = findView(container, AdVideoView.class);
        assertTrue(reportSurface(player, 30_000).isPlaying());
        awaitOnScreen(container, () -> server.recorded.contains("track /track/native-impression/1005"));

        player.findViewById(R.id.tv_link).performClick();
        FenreRiaSdkTest.await(() -> server.recorded.contains("track /track/native-click/1005"));
        assertEquals("market://details?id=com.example.one", nextView().getDataString());
    }

    @Test
    public void videoPlayerShowsProgressThenItsEndViewAndAnUncachedVideoPlaysOnceDownloaded() throws Exception {
        AdVideoView.stateCache.clear();
        server.nativeVideoWids.add("1006");
        boolean[] cached = {false};
        NativeAd ad = new NativeAd("1006", 2);
        ad.session.listener = new AdImpressionInfo() {
            public void onClose(AdWidget w) { cached[0] = true; }
            public void onStart(AdWidget w) {}
            public void onComplete(AdWidget w) {}
            public void onError(AdWidget w, AdFailure e) {}
            public void onStop(AdWidget w) {}
            public void onEvent(AdWidget w, AdFailure e) {}
        };
        ad.loadAd();
        FenreRiaSdkTest.await(() -> cached[0]);
        FrameLayout screen = screenContainer();
        NativeAdView view = (NativeAdView) View.inflate(screen.getContext(), R.layout.fenreria_banner_mrec, screen).findViewById(R.id.adview);
        new AdRunnable(ad.session, view, view.findViewById(R.id.mediaview), List.of(view)).run();
        AdVideoView player = findView(view, AdVideoView.class);
        reportSurface(player, 30_000);

        // each 90 ms tick saves the position and shows it in 1/10000 of the length
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        FenreRiaSdkTest.await(() -> player.playProgressBar.getProgress() >= 5000);
        assertTrue(player.playback.position >= 15_000L);
        assertEquals(player.playback.position * 10000 / 30_000, player.playProgressBar.getProgress());

        // at the end the end view replaces the progress bar; the next view of the video starts over
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(View.VISIBLE, player.completionView.getVisibility());
        assertEquals(View.GONE, player.playProgressBar.getVisibility());
        assertTrue(player.playback.completed);
        NativeAdView next = (NativeAdView) View.inflate(screen.getContext(), R.layout.fenreria_banner_mrec, null);
        new AdRunnable(ad.session, next, next.findViewById(R.id.mediaview), List.of(next)).run();
        assertFalse(player.playback.completed);
        assertEquals(0L, player.playback.position);

        // a video not in the ad cache when the view registers the ad (a first showing): the player
        // downloads it and plays it once the download is done
        assertTrue(FileCache.getInstance(app).get(VIDEO).delete());
        NativeAdView uncached = (NativeAdView) View.inflate(screen.getContext(), R.layout.fenreria_banner_mrec, null);
        MediaView media = uncached.findViewById(R.id.mediaview);
        new AdRunnable(ad.session, uncached, media, List.of(uncached)).run();
        AdVideoView first = (AdVideoView) media.getChildAt(0);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
        first.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        FenreRiaSdkTest.await(() -> first.mediaPlayer.isPlaying());
        assertNotNull(FileCache.getInstance(app).get(VIDEO));
        assertEquals(1, media.getChildCount());
    }
}

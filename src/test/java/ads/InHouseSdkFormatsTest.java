package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.inhouse.activity.InHouseAdActivity;
import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;

import app.AppResult;
import app.ads.UrlFlagStore;

/** Jobs: the in-house SDK's ad formats and the cross-promotion video player they share. */
@RunWith(RobolectricTestRunner.class)
public class InHouseSdkFormatsTest {

    /** The intent that opens a horizontal YouTube video interstitial. */
    private static Intent horizontalVideoAd() {
        AppResult ad = new AppResult("com.example.one", "http://127.0.0.1:8089/icon.png", "First promo", "", "",
                new String[0], "https://youtu.be/abcDEF12345", 12000, 4.5, 12000, "Install",
                "http://127.0.0.1:8089/click", "http://127.0.0.1:8089/show", "android");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InHouseAdActivity.startAdActivity(activity, 3, 11, Collections.singletonList(ad), "HORIZONTAL_VIDEO", null);
        Intent intent = null;
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (InHouseAdActivity.class.getName().equals(next.getComponent().getClassName())) intent = next;
        }
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void aYoutubeVideoInterstitialLoadsTheEmbedPlayerWithItsHiddenScript() {
        ActivityController<InHouseAdActivity> shown = Robolectric.buildActivity(InHouseAdActivity.class, horizontalVideoAd()).create();
        assertFalse(shown.get().isFinishing());
        YoutubeWebView player = shown.get().findViewById(R.id.youtube_view);
        assertEquals("https://www.youtube.com/embed/abcDEF12345?autoplay=1&showinfo=0&controls=0&modestbranding=1",
                shadowOf(player).getLastLoadedUrl());
        // the page script the player injects on each load: the mute placeholder filled in, the commands defined
        assertTrue(player.hiddenJs.contains("muted = true;"));
        assertTrue(player.hiddenJs.contains("function playOrPause()"));
        // the ad comes up muted: the player sends the page its mute command
        shown.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:mute()", shadowOf(player).getLastLoadedUrl());
        // one tap on the video (down, then up) opens the ad's link once
        while (shadowOf(shown.get()).getNextStartedActivity() != null) ;
        View.OnTouchListener touch = shadowOf(player).getOnTouchListener();
        touch.onTouch(player, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        touch.onTouch(player, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("http://127.0.0.1:8089/click", shadowOf(shown.get()).getNextStartedActivity().getDataString());
        assertEquals(null, shadowOf(shown.get()).getNextStartedActivity());
        shown.pause().stop().destroy();
    }

    @Test
    public void aHorizontalVideoInterstitialsEndScreenInstallsAndALateVideoErrorLetsItClose() {
        // the video ends: the intermediate screen's install button opens the ad's link
        ActivityController<InHouseAdActivity> ended = Robolectric.buildActivity(InHouseAdActivity.class, horizontalVideoAd()).setup();
        ((YoutubeWebView) ended.get().findViewById(R.id.youtube_view)).sendEvent("ended");
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(ended.get()).getNextStartedActivity() != null) ;
        ended.get().findViewById(R.id.btn_intermediate_install).performClick();
        assertEquals("http://127.0.0.1:8089/click", shadowOf(ended.get()).getNextStartedActivity().getDataString());
        ended.pause().stop().destroy();

        // the video fails after the count-down is over: close is shown
        ActivityController<InHouseAdActivity> failed = Robolectric.buildActivity(InHouseAdActivity.class, horizontalVideoAd()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        ((YoutubeWebView) failed.get().findViewById(R.id.youtube_view)).onVideoError();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, failed.get().findViewById(R.id.iv_close).getVisibility());
        failed.pause().stop().destroy();
    }

    @Test
    public void aPagesJsBridgeLevelIsGrantedForItsRootDomainAndAccumulates() {
        UrlFlagStore store = new UrlFlagStore();
        store.setFlags("https://shop.example.com/landing?x=1", 0b01);
        store.setFlags("https://www.example.com/other", 0b10);
        // stored under ".example.com": every page of the domain gets both bits
        assertEquals(0b11, store.getFlags("https://m.example.com/page"));
        assertEquals(0, store.getFlags("https://example.org/page"));
        // only http(s) pages are granted anything
        store.setFlags("market://details?id=com.example.one", 0b100);
        assertEquals(0b11, store.getFlags("https://example.com/"));
    }
}

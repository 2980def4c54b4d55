/*
 * Runs a video ad and falls back to an auto-sliding image pager when the video fails or the layout
 * has no video view. onCreateAd hides the intermediate layout, close, pager, skip, volume and the
 * video, then either loads the video with videoListener or calls showFallback directly. Player
 * events reveal the video on play and switch to the intermediate install layout with close on end.
 * Errors go through showFallback and build the pager. The countdown and the fallback share
 * videoFailed and the inherited finished flag, so whichever happens second shows close, while a
 * working video gets skip at countdown end instead.
 */
package app.interstitial2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.inhouse.ui.RoundedImageView;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;
import com.garterix.inhouse.youtubeplayer.PlayerState;
import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

import ads.host.AdActivityHolder;
import app.AppResult;
import app.youtube.YoutubePlayerListener;
import app.ads.pager.AdPagerAdapter;
import app.ads.util.CountdownTimer;
import util.AdUtils;
import util.ViewUtils;
import messaging.AdEventListener;
import ui.dialog.InfoDialog;

/**
 * Vertical video interstitial; shows an image slider instead when the video fails
 */

public class VerticalVideoInterstitial extends AdActivityHolder implements View.OnClickListener {
    public View parentView;
    public ImageView closeButton;
    public View infoButton;
    public RoundedImageView appIcon, intermediateAppIcon;
    public Button installButton;
    public TextView appTitle, countdownText, intermediateAppTitle,
            skipText, ratePoint;
    public Button intermediateInstallButton;
    public YoutubeWebView youtubeView;
    public ViewPagerCustomScroll viewPager;
    public ImageView volumeButton;
    public ProgressBar progressBar;
    public LinearLayout contentLayout, intermediateLayout;
    /**
     * A boxed Boolean, but it is only assigned false here and true in showFallback, so the
     * unboxing in onComplete never meets null.
     */
    public Boolean videoFailed = false;
    /**
     * Each tick writes the value passed to onTick, unformatted, into countdownText.
     */
    public final CountdownTimer countDownTimer = new CountdownTimer(5500L,
            1000L, new CountdownTimer.Listener() {
        @Override
        public void onTick(long millis) {
            String text = Long.toString(millis);
            if (countdownText != null) {
                countdownText.setText(text);
            }
        }

        @Override
        public void onComplete() {
            finished = true;
            // Example: if the video fails first, videoFailed is true here and close appears. If
            // the video is still fine, skip appears, and close waits for the ENDED event or a
            // later failure.
            if (videoFailed) {
                setViewsVisibility(View.VISIBLE, closeButton);
            } else {
                setViewsVisibility(View.VISIBLE, skipText);
            }
            setViewsVisibility(View.GONE, countdownText);
        }
    });
    public final YoutubePlayerListener videoListener = new YoutubePlayerListener() {
        @Override
        public void setPlayerListener(PlayerState state) {
            if (state == PlayerState.PLAY) {
                // First playback: the video and the volume button appear and the spinner goes
                // away; all were set up hidden or showing in onCreateAd.
                setViewsVisibility(View.VISIBLE, volumeButton, youtubeView);
                setViewsVisibility(View.GONE, progressBar);
            } else if (state == PlayerState.ENDED) {
                // On end, the main content and skip give way to the intermediate layout and close,
                // and the web view is blanked to stop the player.
                setViewsVisibility(View.GONE, contentLayout, skipText);
                setViewsVisibility(View.VISIBLE, intermediateLayout, closeButton);
                if (youtubeView != null) {
                    youtubeView.loadUrl("about:blank");
                }
            }
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
            if (volumeButton != null) {
                // Playing shows the nonactive icon and paused shows the active one; the muted flag
                // is not consulted.
                volumeButton.setImageResource(isPlaying ? R.drawable.inhouse_interstitial_sound_nonactive_icon
                        : R.drawable.inhouse_interstitial_sound_active_icon);
            }
        }

        @Override
        public void onVideoError() {
            // showFallback runs while youtubeView still holds the view, so the failed player is
            // hidden before the reference is dropped below. Reversing the order would leave the
            // player visible.
            showFallback();
            if (viewPager != null) {
                // The pager gets its adapter only here, fed with the ad's image URLs, and its
                // touches go to VideoTouchListener mode 1.
                AdPagerAdapter adapter = new AdPagerAdapter(activity.getSupportFragmentManager());
                adapter.listener = new AdEventListener(VerticalVideoInterstitial.this);
                adapter.imageUrls = adData.imageUrls;
                viewPager.setOnTouchListener(new VideoTouchListener(VerticalVideoInterstitial.this, 1));
                viewPager.setAdapter(adapter);
                viewPager.setScrollDurationFactor(10);
                viewPager.setOffscreenPageLimit(3);
                viewPager.startAutoSlide();
            }
            // From here on, onDestroyAd, onResumeAd, onPauseAd and the volume toggle skip the
            // player.
            youtubeView = null;
        }
    };

    public VerticalVideoInterstitial(AppCompatActivity activity, int adId, AppResult result) {
        super(activity, adId, result);
        ViewUtils.setScreenOrientation(activity, 1);
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        activity.setContentView(R.layout.inhouse_activity_interstitial_vertical_video);
        youtubeView = activity.findViewById(R.id.youtube_view);
        intermediateLayout = activity.findViewById(R.id.intermediate_layout);
        viewPager = activity.findViewById(R.id.pager);
        closeButton = activity.findViewById(R.id.iv_close);
        infoButton = activity.findViewById(R.id.btn_info);
        installButton = activity.findViewById(R.id.btn_install);
        appTitle = activity.findViewById(R.id.tv_app_title);
        countdownText = activity.findViewById(R.id.tv_countdown);
        appIcon = activity.findViewById(R.id.iv_app_icon);
        skipText = activity.findViewById(R.id.btn_skip);
        volumeButton = activity.findViewById(R.id.btn_volume);
        progressBar = activity.findViewById(R.id.progress);
        contentLayout = activity.findViewById(R.id.content_layout);
        ratePoint = activity.findViewById(R.id.tv_rate_point);
        intermediateAppTitle = activity.findViewById(R.id.tv_intermediate_app_title);
        intermediateInstallButton = activity.findViewById(R.id.btn_intermediate_install);
        intermediateAppIcon = activity.findViewById(R.id.iv_intermediate_app_icon);
        parentView = activity.findViewById(R.id.parent_view);
        if (youtubeView != null) {
            // Mode 0 turns lifting a touch on the video into a click-through.
            youtubeView.setOnTouchListener(new VideoTouchListener(this, 0));
        }
        setClickListeners(this, closeButton, infoButton, installButton, skipText, volumeButton,
                intermediateInstallButton, parentView, intermediateLayout);
        // Every view that depends on the video state starts hidden; player events, the countdown
        // or showFallback reveal them.
        setViewsVisibility(View.GONE, intermediateLayout, closeButton, viewPager, skipText,
                volumeButton, youtubeView);
        if (youtubeView != null) {
            youtubeView.loadVideo(adData.videoUrl, true, videoListener);
        } else {
            // With no video view in the layout, the ad goes straight to the fallback state and
            // marks videoFailed, so the countdown shows close.
            showFallback();
        }
        ViewUtils.loadImage(appIcon, adData.iconUrl);
        ViewUtils.loadImage(intermediateAppIcon, adData.iconUrl);
        if (installButton != null) {
            installButton.setText(adData.callToAction);
        }
        if (intermediateInstallButton != null) {
            intermediateInstallButton.setText(adData.callToAction);
        }
        // With %s a non-String argument is formatted through its string form, giving the same text
        // as String.valueOf in the other classes.
        String rate = String.format("%s", adData.ratePoint);
        if (ratePoint != null) {
            ratePoint.setText(rate);
        }
        if (appTitle != null) {
            appTitle.setText(adData.title);
        }
        if (intermediateAppTitle != null) {
            intermediateAppTitle.setText(adData.title);
        }
    }

    @Override
    public void onDestroyAd() {
        // Blanks the page to stop the player before the base teardown; the step is skipped after a
        // video error has nulled the view.
        if (youtubeView != null) {
            youtubeView.loadUrl("about:blank");
        }
        super.onDestroyAd();
    }

    @Override
    public void onResumeAd() {
        // Both resume and pause mute the video, so sound the user turned on is off again after the
        // ad returns.
        countDownTimer.resume();
        if (youtubeView != null) {
            youtubeView.mute();
        }
    }

    @Override
    public void onPauseAd() {
        countDownTimer.pause();
        if (youtubeView != null) {
            youtubeView.mute();
        }
    }

    /**
     * Opens the click URL or package, then notifies the listener, then marks the timer clicked. It
     * is also reached from VideoTouchListener mode 0.
     */
    public final void openClickThrough() {
        AdUtils.openAd(activity, adData.clickUrl, adData.packageName);
        if (listener != null) {
            listener.onAdClicked();
        }
        countDownTimer.clicked = true;
    }

    /**
     * Sets the flag, hides the video views and skip, and shows the pager. Close is shown only if
     * the countdown already finished; otherwise onComplete shows it. Repeated calls leave the same
     * state.
     */
    public final void showFallback() {
        videoFailed = true;
        setViewsVisibility(View.GONE, youtubeView, volumeButton, progressBar, skipText);
        setViewsVisibility(View.VISIBLE, viewPager);
        if (finished) {
            setViewsVisibility(View.VISIBLE, closeButton);
        }
    }

    /**
     * Null entries are skipped, so views missing from the layout are tolerated.
     */
    public final void setViewsVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close and skip both finish the activity. The install buttons, the intermediate layout
        // and the parent view all open the click-through.
        if (id == R.id.iv_close) {
            activity.finish();
        } else if (id == R.id.btn_install ||
                id == R.id.btn_intermediate_install ||
                id == R.id.intermediate_layout || id == R.id.parent_view) {
            openClickThrough();
        } else if (id == R.id.btn_info) {
            InfoDialog dialog = new InfoDialog(activity);
            dialog.show();
        } else if (id == R.id.btn_volume) {
            if (youtubeView != null) {
                if (youtubeView.muted) {
                    // unmute also toggles play, so the video is paused first to keep it playing.
                    youtubeView.pauseVideo();
                    youtubeView.unmute();
                } else {
                    youtubeView.mute();
                }
            }
        } else if (id == R.id.btn_skip) {
            activity.finish();
        }
    }
}

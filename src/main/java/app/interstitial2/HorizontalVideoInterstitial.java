/*
 * Runs a video ad inside the host activity. onCreateAd inflates the layout, binds the views, fills
 * their text from adData and starts the video with videoListener as its callback. Player events
 * show the sound icon on play and the intermediate install layout with close and skip on end. On
 * error they swap in an auto-sliding image pager. videoFailed and the inherited finished flag let
 * whichever comes second, countdown end or video error, grant close and skip. Lifecycle hooks
 * pause and resume the timer and mute the video.
 */
package app.interstitial2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.antivirusmaster.oneboostcleaner.R;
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
 * Video interstitial with text call to action text
 */

public class HorizontalVideoInterstitial extends AdActivityHolder implements View.OnClickListener {
    public View parentView;
    public ImageView appIcon;
    public TextView appTitle, ctaText, countdownText;
    public TextView downloadCount, rateText;
    public View boundInfo;
    public YoutubeWebView youtubeView;
    public ImageView soundIcon;
    public ImageView closeButton;
    public TextView skipText;
    public ProgressBar progressBar;
    public View intermediateLayout;
    public ImageView intermediateAppIcon;
    public TextView intermediateAppTitle, intermediateInstallButton;
    public ViewPagerCustomScroll viewPager;
    /**
     * Set only by onVideoError and read by the countdown's onComplete, which grants close and skip
     * only when it is true. When the video plays through, close and skip come from the ENDED event
     * instead.
     */
    public boolean videoFailed = false;
    /**
     * Each tick hides close and skip and writes the value passed to onTick straight into
     * countdownText, with no formatting. The timer's clicked flag is set by openClickThrough.
     */
    public final CountdownTimer countDownTimer = new CountdownTimer(5500L,
            1000L, new CountdownTimer.Listener() {
        @Override
        public void onTick(long millis) {
            ViewUtils.setVisible(skipText, false);
            ViewUtils.setVisible(closeButton, false);
            ViewUtils.setVisible(countdownText, true);
            String text = String.valueOf(millis);
            if (countdownText != null) {
                countdownText.setText(text);
            }
        }

        @Override
        public void onComplete() {
            // Marks the countdown as done, so a later onVideoError can grant close and skip by
            // itself.
            finished = true;
            // With a working video, close stays hidden and skip stays disabled here, and the ENDED
            // player event grants them later.
            ViewUtils.setVisible(closeButton, videoFailed);
            ViewUtils.setEnabled(skipText, videoFailed);
            ViewUtils.setVisible(countdownText, false);
        }
    });
    public final YoutubePlayerListener videoListener = new YoutubePlayerListener() {
        @Override
        public void setPlayerListener(PlayerState state) {
            // PLAY swaps the progress spinner for the video and the sound icon. ENDED blanks the
            // web view to stop the player and shows the intermediate layout with skip and close
            // unlocked, whether or not the countdown has finished.
            if (state == PlayerState.PLAY) {
                ViewUtils.setVisible(progressBar, false);
                ViewUtils.setVisible(soundIcon, true);
                ViewUtils.setVisible(youtubeView, true);
            } else if (state == PlayerState.ENDED) {
                if (youtubeView != null) {
                    youtubeView.loadUrl("about:blank");
                }
                ViewUtils.setVisible(intermediateLayout, true);
                ViewUtils.setEnabled(skipText, true);
                ViewUtils.setVisible(closeButton, true);
            }
        }

        @Override
        public void onPlayingChanged(boolean isPlaying) {
            if (soundIcon != null) {
                // A playing video gets the nonactive sound icon and a paused one gets the active
                // icon; the muted flag is not consulted.
                soundIcon.setImageResource(isPlaying ? R.drawable.inhouse_interstitial_sound_nonactive_icon
                : R.drawable.inhouse_interstitial_sound_active_icon);
            }
        }

        @Override
        public void onVideoError() {
            // The countdown's onComplete reads this to decide on close and skip. If it has run
            // already, close and skip are given here.
            videoFailed = true;
            if (finished) {
                ViewUtils.setVisible(closeButton, true);
                ViewUtils.setEnabled(skipText, true);
            }
            // Dropping the reference makes onDestroyAd, onResumeAd, onPauseAd and the sound toggle
            // skip the failed player from here on.
            youtubeView = null;
            if (viewPager != null) {
                // The pager gets its adapter only here, on failure, fed with the ad's image URLs
                // and with an AdEventListener bound to this ad.
                AdPagerAdapter adapter = new AdPagerAdapter(activity.getSupportFragmentManager());
                adapter.listener = new AdEventListener(HorizontalVideoInterstitial.this);
                adapter.imageUrls = adData.imageUrls;
                viewPager.setOnTouchListener(new SlideTouchListener(HorizontalVideoInterstitial.this, 1));
                viewPager.setScrollDurationFactor(10);
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(3);
                viewPager.startAutoSlide();
            }
            ViewUtils.setVisible(viewPager, true);
        }
    };

    public HorizontalVideoInterstitial(AppCompatActivity activity, int adId, AppResult result) {
        super(activity, adId, result);
        // Passes 0 where the other interstitials pass 1.
        ViewUtils.setScreenOrientation(activity, 0);
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        // The layout must be set before any findView call, since every lookup goes through
        // activity.findViewById.
        activity.setContentView(R.layout.inhouse_activity_interstitial_horizontal_video);
        parentView = findView(R.id.parent_view);
        appIcon = findView(R.id.iv_app_icon);
        appTitle = findView(R.id.app_title_txt);
        ctaText = findView(R.id.call_to_action_txt);
        boundInfo = findView(R.id.bound_info);
        soundIcon = findView(R.id.iv_sound);
        closeButton = findView(R.id.iv_close);
        skipText = findView(R.id.skip_txt);
        progressBar = findView(R.id.progress);
        intermediateLayout = findView(R.id.intermediate_layout);
        countdownText = findView(R.id.count_time_txt);
        youtubeView = activity.findViewById(R.id.youtube_view);
        downloadCount = activity.findViewById(R.id.tv_download_count);
        rateText = findView(R.id.rate_txt);
        intermediateAppIcon = findView(R.id.iv_intermediate_app_icon);
        intermediateAppTitle = findView(R.id.tv_intermediate_app_title);
        intermediateInstallButton = findView(R.id.btn_intermediate_install);
        viewPager = findView(R.id.image_pager);
        if (youtubeView != null) {
            // Touches on the video go to a SlideTouchListener with mode 0; the pager gets mode 1
            // in onVideoError.
            youtubeView.setOnTouchListener(new SlideTouchListener(this, 0));
        }
        // onClick tells these views apart by id, so the ids there must match the ones looked up
        // here.
        setClickListeners(this, boundInfo, skipText, closeButton, soundIcon, countdownText, ctaText,
                parentView, intermediateInstallButton);
        ViewUtils.loadImage(appIcon, adData.iconUrl);
        ViewUtils.loadImage(intermediateAppIcon, adData.iconUrl);
        if (youtubeView != null) {
            // Player events, including errors, arrive at videoListener.
            youtubeView.loadVideo(adData.videoUrl, true, videoListener);
        }
        if (ctaText != null) {
            ctaText.setText(adData.callToAction);
        }
        String rate = String.valueOf(adData.ratePoint);
        if (rateText != null) {
            rateText.setText(rate);
        }
        // The install count goes through AdUtils.formatCount, while the rating is printed with
        // String.valueOf.
        String installCount = AdUtils.formatCount(adData.installCount);
        if (downloadCount != null) {
            downloadCount.setText(installCount);
        }
        if (appTitle != null) {
            appTitle.setText(adData.title);
        }
        if (intermediateAppTitle != null) {
            intermediateAppTitle.setText(adData.title);
        }
        if (intermediateInstallButton != null) {
            intermediateInstallButton.setText(adData.callToAction);
        }
    }

    @Override
    public void onDestroyAd() {
        // Blanking the page before super.onDestroyAd stops the player; the step is skipped once
        // onVideoError has nulled the view.
        if (youtubeView != null) {
            youtubeView.loadUrl("about:blank");
        }
        super.onDestroyAd();
    }

    @Override
    public void onResumeAd() {
        // Both resume and pause mute the video, so sound the user turned on is off again after the
        // ad returns to the foreground.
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
     * Generic lookup that lets the fields be assigned without casts. It returns whatever
     * activity.findViewById returns, which is null for an id absent from the layout.
     */
    public final <T extends View> T findView(int id) {
        return activity.findViewById(id);
    }

    /**
     * Notifies the listener before opening the click URL or package, then sets the timer's clicked
     * flag.
     */
    public final void openClickThrough() {
        if (listener != null) {
            listener.onAdClicked();
        }
        AdUtils.openAd(activity, adData.clickUrl, adData.packageName);
        countDownTimer.clicked = true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bound_info) {
            InfoDialog dialog = new InfoDialog(activity);
            dialog.show();
        } else if (id == R.id.iv_close || id == R.id.skip_txt) {
            activity.finish();
        } else if (id == R.id.call_to_action_txt || id == R.id.parent_view
                || id == R.id.btn_intermediate_install) {
            openClickThrough();
        } else if (id == R.id.iv_sound) {
            if (youtubeView != null) {
                if (youtubeView.muted) {
                    // unmute also toggles play, so the video is paused first to keep it playing.
                    youtubeView.pauseVideo();
                    youtubeView.unmute();
                } else {
                    youtubeView.mute();
                }
            }
        }
    }
}

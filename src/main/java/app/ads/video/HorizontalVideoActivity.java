/*
 * Runs a landscape, full-screen video ad inside a host AppCompatActivity. onCreateAd inflates the
 * layout, fills in the ad's title, icon, rating, install count and call-to-action, and starts the
 * YouTube video with videoListener. A countdown, started in onResumeAd and paused in onPauseAd,
 * shows the remaining count. When it completes, the ad is marked finished, the placement's
 * completion listener is notified, and the skip text and intermediate install panel appear. If the
 * video fails, the player is dropped and an auto-sliding image pager replaces it, and taps on any
 * ad surface end in handleAdClick.
 */
package app.ads.video;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;
import com.garterix.inhouse.youtubeplayer.PlayerState;
import com.garterix.inhouse.youtubeplayer.YoutubeWebView;

import ads.host.AdActivityHolder;
import ads.host.AdRegistry;
import ads.events.AdClickListener;
import ads.listener.AdCompletionListener;
import app.ads.pager.AdPagerAdapter;
import util.AdUtils;
import app.ads.util.CountdownTimer;
import util.ViewUtils;
import app.AppResult;
import app.youtube.YoutubePlayerListener;
import messaging.AdEventListener;
import ui.dialog.InfoDialog;

/**
 * Wraps the host activity rather than being one, so view lookups, finish() and the fragment
 * manager all go through the inherited activity field.
 */
public class HorizontalVideoActivity extends AdActivityHolder implements View.OnClickListener {
    /**
     * View fields stay null until onCreateAd, and also whenever the layout lacks the id, which is
     * why every use is null-checked.
     */
    public ImageView appIcon;
    public TextView appTitle;
    public TextView rateText;
    public TextView ctaText;
    public View boundInfoView;
    public TextView skipText;
    public ProgressBar progressBar;
    public TextView countTimeText;
    /**
     * Set to null on a video error, so every later null check skips the failed player.
     */
    public YoutubeWebView youtubeView;
    public TextView downloadCountText;
    public ImageView soundButton;
    public View parentView;
    public LinearLayout intermediateLayout;
    public TextView intermediateInstallButton;
    public TextView intermediateAppTitle;
    public ImageView intermediateAppIcon;
    public ViewPagerCustomScroll imagePager;

    /**
     * Completion listener registered in AdRegistry for this ad's placement, read once in the
     * constructor; when none is registered it is null and completion is not reported.
     */
    public final AdCompletionListener ad;

    /**
     * Built with 30000L and 1000L. Every tick hides the skip text and shows the count, so the user
     * cannot skip until onComplete shows the skip text again.
     */
    public final CountdownTimer countDownTimer = new CountdownTimer(30000L, 1000L, new CountdownTimer.Listener() {
        @Override
        public void onTick(long sec) {
            ViewUtils.setVisible(skipText, false);
            ViewUtils.setVisible(countTimeText, true);
            String text = String.valueOf(sec);
            if (countTimeText != null) {
                countTimeText.setText(text);
            }
        }

        @Override
        public void onComplete() {
            // The inherited finished flag is set only here, when the countdown runs out, not when
            // the user skips.
            finished = true;
            if (null != ad) {
                ad.onComplete();
            }

            ViewUtils.setVisible(countTimeText, false);
            // Shows both the intermediate install panel and the skip text at once, skipping any
            // that the layout lacks.
            View[] views = {intermediateLayout, skipText};
            for (View view : views) {
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
            }
            if (youtubeView != null) {
                // Loading a blank page replaces the video, so playback stops once the countdown is
                // over.
                youtubeView.loadUrl("about:blank");
            }
        }
    });

    public final YoutubePlayerListener videoListener = new YoutubePlayerListener() {
        @Override
        public void onVideoError() {
            // Cleared before the pager is set up, so onPauseAd, onDestroyAd, the sound toggle and
            // onComplete no longer reach the failed player.
            youtubeView = null;

            if (imagePager != null) {
                // The fallback pager shows the ad's image URLs, and its page events are reported
                // through an AdEventListener bound to this ad.
                AdPagerAdapter adapter = new AdPagerAdapter(activity.getSupportFragmentManager());
                adapter.imageUrls = adData.imageUrls;
                adapter.listener = new AdEventListener(HorizontalVideoActivity.this);
                // Kind 1 makes touches on the pager go to the pager handling in
                // HorizontalVideoTouchListener instead of counting as ad clicks.
                imagePager.setOnTouchListener(new HorizontalVideoTouchListener(HorizontalVideoActivity.this, 1));
                imagePager.setScrollDurationFactor(10);
                imagePager.setAdapter(adapter);
                imagePager.setOffscreenPageLimit(3);
                imagePager.startAutoSlide();
            }
            ViewUtils.setVisible(imagePager, true);
        }

        @Override
        public void setPlayerListener(PlayerState newState) {
            // The player is visible only in the PLAY state. The first PLAY also hides the loading
            // spinner and shows the sound button, and no other state undoes that.
            ViewUtils.setVisible(youtubeView, newState == PlayerState.PLAY);

            if (newState == PlayerState.PLAY) {
                ViewUtils.setVisible(progressBar, false);
                ViewUtils.setVisible(soundButton, true);
                ViewUtils.setVisible(youtubeView, true);
            }
        }

        @Override
        public void onPlayingChanged(boolean isMute) {
            if (null != soundButton) {
                // The icon follows the mute state reported by the player, so it stays right
                // whether the change came from the sound button or from a resume or pause.
                soundButton.setImageResource(isMute ? R.drawable.inhouse_interstitial_sound_nonactive_icon : R.drawable.inhouse_interstitial_sound_active_icon);
            }
        }
    };

    public HorizontalVideoActivity(AppCompatActivity activity, int adPlacement, AppResult adData) {
        super(activity, adPlacement, adData);
        // Orientation is fixed in the constructor, before onCreateAd inflates the landscape
        // layout.
        ViewUtils.setScreenOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ad = AdRegistry.getInstance().listeners.get(adPlacement);
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        // The content view must be set before the lookups below, because they search the host
        // activity's current view tree.
        activity.setContentView(R.layout.inhouse_activity_rewarded_horizontal_video);

        appIcon = findViewById(R.id.iv_app_icon);
        appTitle = findViewById(R.id.app_title_txt);
        ctaText = findViewById(R.id.call_to_action_txt);
        boundInfoView = findViewById(R.id.bound_info);
        soundButton = findViewById(R.id.iv_sound);
        skipText = findViewById(R.id.skip_txt);
        progressBar = findViewById(R.id.progress);
        countTimeText = findViewById(R.id.count_time_txt);
        youtubeView = findViewById(R.id.youtube_view);
        downloadCountText = findViewById(R.id.tv_download_count);
        rateText = findViewById(R.id.rate_txt);
        parentView = findViewById(R.id.parent_view);
        intermediateLayout = findViewById(R.id.intermediate_layout);
        intermediateInstallButton = findViewById(R.id.btn_intermediate_install);
        intermediateAppTitle = findViewById(R.id.tv_intermediate_app_title);
        intermediateAppIcon = findViewById(R.id.iv_intermediate_app_icon);
        imagePager = findViewById(R.id.image_pager);

        if (youtubeView != null) {
            // Kind 0 makes a finger lift on the video count as an ad click.
            youtubeView.setOnTouchListener(new HorizontalVideoTouchListener(this, 0));
        }

        // countTimeText gets this listener too, but onClick has no branch for its id, so taps on
        // it do nothing.
        setClickListeners(this, boundInfoView, skipText, soundButton, countTimeText, ctaText, parentView, intermediateInstallButton, intermediateLayout);
        ViewUtils.loadImage(appIcon, adData.iconUrl);
        ViewUtils.loadImage(intermediateAppIcon, adData.iconUrl);

        if (youtubeView != null) {
            youtubeView.loadVideo(adData.videoUrl, true, videoListener);
        }

        if (ctaText != null) {
            ctaText.setText(adData.callToAction);
        }
        if (intermediateInstallButton != null) {
            intermediateInstallButton.setText(adData.callToAction);
        }
        String rate = String.valueOf(adData.ratePoint);
        if (rateText != null) {
            rateText.setText(rate);
        }
        String downloadCount = AdUtils.formatCount(adData.installCount);
        if (downloadCountText != null) {
            downloadCountText.setText(downloadCount);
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
        if (youtubeView != null) {
            // Blanks the player before the parent teardown so the video does not keep playing
            // after the ad closes.
            youtubeView.loadUrl("about:blank");
        }
        super.onDestroyAd();
    }

    @Override
    public void onResumeAd() {
        // Every resume also mutes the player, so sound turned on earlier is off again after the
        // screen returns.
        countDownTimer.start();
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

    public final <T extends View> T findViewById(int id) {
        // The generic return lets callers assign to any View subtype without a cast; if the
        // layout's view has another type, ClassCastException is thrown at that assignment.
        T v = activity.findViewById(id);
        return v;
    }

    /**
     * Notifies the click listener, opens the advertised app and cancels the countdown.
     */
    public final void handleAdClick() {
        // The listener is notified before the advertised app is opened.
        final AdClickListener listener = this.listener;
        if (null != listener) {
            listener.onAdClicked();
        }

        AdUtils.openAd(activity, adData.clickUrl, adData.packageName);
        countDownTimer.cancelled = true;
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // The info view opens a dialog, the skip text closes the host activity, four ad surfaces
        // count as clicks, and the sound button toggles mute.
        if (id == R.id.bound_info) {
            final InfoDialog dialog = new InfoDialog(activity);
            dialog.show();
        } else if (id == R.id.skip_txt) {
            // Reachable only after the countdown completes, since the skip text is hidden on every
            // tick until then.
            activity.finish();
        } else if (id == R.id.call_to_action_txt
                || id == R.id.parent_view
                || id == R.id.intermediate_layout
                || id == R.id.btn_intermediate_install) {
            handleAdClick();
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

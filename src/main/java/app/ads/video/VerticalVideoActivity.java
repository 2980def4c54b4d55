/*
 * Runs a portrait, full-screen video ad inside a host AppCompatActivity. onCreateAd inflates the
 * layout, hides the pager, skip, volume and video, fills in the ad's title, icon, rating and
 * call-to-action, and starts the YouTube video. If the layout has no player, the image pager is
 * shown at once instead. A countdown, started on resume and paused on pause, updates the count
 * text. On completion it marks the ad finished, notifies the placement's completion listener and
 * reveals the skip button and intermediate panel. Taps on ad surfaces and on the video lead to
 * handleAdClick, and a video error switches to an auto-sliding image pager.
 */
package app.ads.video;

import android.content.pm.ActivityInfo;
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
 * manager go through the inherited activity field.
 */
public class VerticalVideoActivity extends AdActivityHolder implements View.OnClickListener {
    /**
     * View fields stay null until onCreateAd and whenever the layout lacks the id, which is why
     * each use is null-checked or goes through setViewsVisibility.
     */
    public View parentView;

    public TextView appTitle;
    public RoundedImageView appIcon;
    public ViewPagerCustomScroll imagePager;
    public ProgressBar progressBar;
    public View infoButton;
    public Button installButton;
    public TextView skipText;
    public TextView countdownText;
    public YoutubeWebView youtubeView;
    public ImageView volumeButton;
    public LinearLayout intermediateLayout;
    public Button intermediateInstallButton;
    public TextView intermediateAppTitle;
    public RoundedImageView intermediateAppIcon;
    public TextView ratePointText;

    /**
     * Completion listener registered in AdRegistry for this placement; when none is registered it
     * is null and completion is not reported.
     */
    public final AdCompletionListener ad;

    /**
     * Built with 30000L and 1000L. Ticks only update the text, and the skip button stays hidden
     * from onCreateAd until onComplete.
     */
    public final CountdownTimer countDownTimer = new CountdownTimer(30000L, 1000L, new CountdownTimer.Listener() {
        @Override
        public void onTick(long sec) {
            String text = Long.toString(sec);
            if (countdownText != null) {
                countdownText.setText(text);
            }
        }

        @Override
        public void onComplete() {
            // Set only when the countdown runs out; skipping or clicking does not set it.
            finished = true;
            if (null != ad) {
                ad.onComplete();
            }
            // Reveals the skip button and intermediate panel together and removes the count text.
            setViewsVisibility(View.VISIBLE, skipText, intermediateLayout);
            setViewsVisibility(View.GONE, countdownText);
            if (youtubeView != null) {
                // Loading a blank page replaces the video so playback stops once the countdown is
                // over.
                youtubeView.loadUrl("about:blank");
            }
        }
    });
    public final YoutubePlayerListener videoListener = new YoutubePlayerListener() {
        @Override
        public void onVideoError() {
            if (imagePager != null) {
                AdPagerAdapter adapter = new AdPagerAdapter(activity.getSupportFragmentManager());
                // The fallback pager shows the ad's image URLs and reports page events through an
                // AdEventListener bound to this ad.
                adapter.listener = new AdEventListener(VerticalVideoActivity.this);
                adapter.imageUrls = adData.imageUrls;
                // Kind 1 makes touches on the pager go to the pager handling in
                // VerticalVideoTouchListener instead of counting as ad clicks.
                imagePager.setOnTouchListener(new VerticalVideoTouchListener(VerticalVideoActivity.this, 1));
                imagePager.setAdapter(adapter);
                imagePager.setScrollDurationFactor(10);
                imagePager.setOffscreenPageLimit(3);
                imagePager.startAutoSlide();
            }
            // Runs while youtubeView is still set, so the failed player is hidden before the field
            // is cleared below.
            showPagerHideVideo();
            // After this, the pause, destroy, completion and volume code skip the player.
            youtubeView = null;
        }

        @Override
        public void setPlayerListener(PlayerState newState) {
            // The player is visible only in the PLAY state. The first PLAY also shows the volume
            // button and hides the spinner, and no other state reverses that.
            ViewUtils.setVisible(youtubeView, newState == PlayerState.PLAY);

            if (newState == PlayerState.PLAY) {
                setViewsVisibility(View.VISIBLE, volumeButton, youtubeView);
                setViewsVisibility(View.GONE, progressBar);
            }
        }

        @Override
        public void onPlayingChanged(boolean isMute) {
            if (null != volumeButton) {
                // Keeps the volume icon in step with the mute state the player reports, including
                // the mutes done on resume and pause.
                volumeButton.setImageResource(isMute ? R.drawable.inhouse_interstitial_sound_nonactive_icon : R.drawable.inhouse_interstitial_sound_active_icon);
            }
        }
    };

    public VerticalVideoActivity(AppCompatActivity activity, int adPlacement, AppResult adData) {
        super(activity, adPlacement, adData);
        // Orientation is fixed in the constructor, before onCreateAd inflates the portrait layout.
        ViewUtils.setScreenOrientation(activity, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ad = AdRegistry.getInstance().listeners.get(adPlacement);
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        // Must come before the lookups below, because they search the host activity's current view
        // tree.
        activity.setContentView(R.layout.inhouse_activity_rewarded_vertical_video);

        youtubeView = findViewById(R.id.youtube_view);
        imagePager = findViewById(R.id.pager);
        infoButton = findViewById(R.id.btn_info);
        installButton = findViewById(R.id.btn_install);
        appTitle = findViewById(R.id.tv_app_title);
        countdownText = findViewById(R.id.tv_countdown);
        appIcon = findViewById(R.id.iv_app_icon);
        skipText = findViewById(R.id.btn_skip);
        volumeButton = findViewById(R.id.btn_volume);
        progressBar = findViewById(R.id.progress);
        ratePointText = findViewById(R.id.tv_rate_point);
        parentView = findViewById(R.id.parent_view);
        intermediateLayout = findViewById(R.id.intermediate_layout);
        intermediateInstallButton = findViewById(R.id.btn_intermediate_install);
        intermediateAppTitle = findViewById(R.id.tv_intermediate_app_title);
        intermediateAppIcon = findViewById(R.id.iv_intermediate_app_icon);

        if (youtubeView != null) {
            // Kind 0 makes a finger lift on the video count as an ad click.
            youtubeView.setOnTouchListener(new VerticalVideoTouchListener(this, 0));
        }

        setClickListeners(this, infoButton, installButton, skipText, volumeButton, parentView, intermediateLayout, intermediateInstallButton);
        // All four start hidden. The player and volume button appear on the first PLAY, the skip
        // button on completion, and the pager only as a fallback.
        setViewsVisibility(View.GONE, imagePager, skipText, volumeButton, youtubeView);

        if (youtubeView != null) {
            youtubeView.loadVideo(adData.videoUrl, true, videoListener);
        } else {
            // With no player in the layout there is no video to wait for, so the pager is shown
            // right away.
            showPagerHideVideo();
        }
        ViewUtils.loadImage(appIcon, adData.iconUrl);
        ViewUtils.loadImage(intermediateAppIcon, adData.iconUrl);
        if (installButton != null) {
            installButton.setText(adData.callToAction);
        }
        if (intermediateInstallButton != null) {
            intermediateInstallButton.setText(adData.callToAction);
        }
        // The "%s" format gives the same text as String.valueOf for the rating.
        String rateText = String.format("%s", adData.ratePoint);
        if (ratePointText != null) {
            ratePointText.setText(rateText);
        }
        if (appTitle != null) {
            appTitle.setText(adData.title);
        }
        if (intermediateAppTitle != null) {
            intermediateAppTitle.setText(adData.title);
        }
        if (appTitle != null) {
            appTitle.setText(adData.title);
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
        // The generic return lets callers assign to any View subtype without a cast; if the view
        // has another type, ClassCastException is thrown at the assignment.
        T v = activity.findViewById(id);
        return v;
    }

    /**
     * Opens the advertised app, notifies the click listener and cancels the countdown.
     */
    public final void handleAdClick() {
        final VerticalVideoActivity mActivity = this;
        // The advertised app is opened first and the click listener notified after.
        AdUtils.openAd(mActivity.activity, mActivity.adData.clickUrl, mActivity.adData.packageName);
        final AdClickListener listener = mActivity.listener;
        if (null != listener) {
            listener.onAdClicked();
        }
        CountdownTimer countDownTimer = mActivity.countDownTimer;
        countDownTimer.cancelled = true;
    }

    public final void showPagerHideVideo() {
        // Hides the player, volume button and spinner together, so none of the video controls stay
        // on screen over the pager.
        setViewsVisibility(View.GONE, youtubeView, volumeButton, progressBar);
        setViewsVisibility(View.VISIBLE, imagePager);
    }

    /**
     * Null entries are skipped, so views missing from the layout can be passed safely in any
     * group.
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
        final int id = view.getId();
        // These four ids count as ad clicks. Taps anywhere on parent_view that no child handles
        // also land here.
        final boolean isAdClick = id == R.id.btn_intermediate_install
                || id == R.id.btn_install
                || id == R.id.parent_view
                || id == R.id.intermediate_layout;

        if (isAdClick) {
            handleAdClick();
        } else if (id == R.id.btn_info) {
            final InfoDialog dialog = new InfoDialog(activity);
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
            // Reachable only after completion, because the skip button stays hidden until
            // onComplete.
            activity.finish();
        }
    }
}

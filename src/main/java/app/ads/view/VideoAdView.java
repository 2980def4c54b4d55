/*
 * Shows an in-house video ad in the host activity and falls back to an auto-sliding image pager.
 * onCreateAd inflates the layout, hides the intermediate screen, pager, volume button and player,
 * then loads the video with videoListener, or shows the pager at once when the layout has no
 * player. The listener drives what follows: PLAY reveals the player, ENDED swaps in the
 * intermediate install screen, and a video error builds the pager and drops the player reference
 * so later calls skip it. Taps on the buttons or content, and a lifted touch on the video through
 * TouchHandler kind 0, all end in onInstallClick.
 */
package app.ads.view;

import android.graphics.drawable.Drawable;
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
import util.AdUtils;
import util.ViewUtils;
import messaging.AdEventListener;
import ui.dialog.InfoDialog;

public class VideoAdView extends AdActivityHolder implements View.OnClickListener {

    public Button btnInstall, btnIntermediateInstall;
    public RoundedImageView ivAppIcon, ivIntermediateAppIcon;
    public TextView tvAppTitle, tvIntermediateAppTitle, tvRatePoint;

    public View btnInfo;
    public LinearLayout btnClose;

    public LinearLayout contentLayout, intermediateLayout;
    public ViewPagerCustomScroll pager;
    public View adsContent;

    /**
     * Set to null in onVideoError, so every later use checks for null before touching the player.
     */
    public YoutubeWebView youtubeView;
    public ImageView btnVolume;
    public ProgressBar progressBar;

    // Information device app
    public RoundedImageView ivDeviceAppIcon;
    public TextView tvDeviceAppTitle;

    public final YoutubePlayerListener videoListener = new YoutubePlayerListener() {
        @Override
        public void onPlayingChanged(boolean isPlaying) {
            // The icon follows whether the video is playing, not whether it is muted.
            if (btnVolume != null) btnVolume.setImageResource(isPlaying ? R.drawable.inhouse_interstitial_sound_nonactive_icon : R.drawable.inhouse_interstitial_sound_active_icon);
        }

        @Override
        public void setPlayerListener(PlayerState state) {
            if (state == PlayerState.PLAY) {
                setViewsVisibility(View.VISIBLE, btnVolume, youtubeView);
                setViewsVisibility(View.GONE, progressBar);
            } else if (state == PlayerState.ENDED) {
                setViewsVisibility(View.GONE, contentLayout);
                setViewsVisibility(View.VISIBLE, intermediateLayout);

                if (youtubeView != null) {
                    // Loading a blank page replaces the player page, so the finished video cannot
                    // keep running behind the intermediate screen.
                    youtubeView.loadUrl("about:blank");
                }
            }
        }

        @Override
        public void onVideoError() {
            if (pager != null) {
                // The pager and its adapter are only built on a video error, so a pager is never
                // set up while the video plays.
                AdPagerAdapter adapter = new AdPagerAdapter(activity.getSupportFragmentManager());
                adapter.listener = new AdEventListener(VideoAdView.this);
                adapter.imageUrls = adData.imageUrls;

                // TouchHandler kind 1 calls release and resetScrollDuration on the pager at each
                // touch event.
                pager.setOnTouchListener(new TouchHandler(VideoAdView.this, 1));
                pager.setAdapter(adapter);
                pager.setScrollDurationFactor(10L);
                pager.setOffscreenPageLimit(3);
                pager.startAutoSlide();
            }
            // showPager must run before youtubeView is cleared, because it hides the player
            // through that field; with the order reversed the failed player would stay visible.
            showPager();
            youtubeView = null;
        }
    };

    public VideoAdView(AppCompatActivity activity, int layoutId, AppResult adData) {
        super(activity, layoutId, adData);
        ViewUtils.applyWindowStyle(activity, 1);
        this.finished = true;
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        activity.setContentView(R.layout.inhouse_activity_app_open_vertical_video);
        youtubeView = activity.findViewById(R.id.youtube_view);
        adsContent = activity.findViewById(R.id.ads_content);
        intermediateLayout = activity.findViewById(R.id.intermediate_layout);

        pager = activity.findViewById(R.id.pager);
        btnInfo = activity.findViewById(R.id.btn_info);
        btnInstall = activity.findViewById(R.id.btn_install);
        tvAppTitle = activity.findViewById(R.id.tv_app_title);
        ivAppIcon = activity.findViewById(R.id.iv_app_icon);
        btnVolume = activity.findViewById(R.id.btn_volume);
        progressBar = activity.findViewById(R.id.progress);
        contentLayout = activity.findViewById(R.id.content_layout);

        tvRatePoint = activity.findViewById(R.id.tv_rate_point);
        tvIntermediateAppTitle = activity.findViewById(R.id.tv_intermediate_app_title);
        btnIntermediateInstall = activity.findViewById(R.id.btn_intermediate_install);
        ivIntermediateAppIcon = activity.findViewById(R.id.iv_intermediate_app_icon);
        btnClose = activity.findViewById(R.id.btn_close);

        // Information device app
        ivDeviceAppIcon = activity.findViewById(R.id.iv_device_app_icon);
        tvDeviceAppTitle = activity.findViewById(R.id.tv_device_app_title);

        if (youtubeView != null) youtubeView.setOnTouchListener(new TouchHandler(this, 0));
        setClickListeners(this, btnInfo, btnInstall, btnVolume, btnIntermediateInstall, btnClose, adsContent, intermediateLayout);
        // Everything that depends on the video outcome starts hidden; the PLAY state, ENDED state
        // or showPager later reveals the right part.
        setViewsVisibility(View.GONE, intermediateLayout, pager, btnVolume, youtubeView);

        // A layout without a player skips the video entirely and goes straight to the pager, which
        // then has no adapter, since only onVideoError sets one.
        if (youtubeView != null) {
            youtubeView.loadVideo(adData.videoUrl, true, videoListener);
        } else {
            showPager();
        }

        ViewUtils.loadImage(ivAppIcon, adData.iconUrl);
        ViewUtils.loadImage(ivIntermediateAppIcon, adData.iconUrl);

        if (btnInstall != null) btnInstall.setText(adData.callToAction);
        if (btnIntermediateInstall != null) btnIntermediateInstall.setText(adData.callToAction);
        // For a number, %s gives the same text as String.valueOf, for example 4.5 becomes "4.5".
        String ratePoint = String.format("%s", adData.ratePoint);
        if (tvRatePoint != null) tvRatePoint.setText(ratePoint);
        if (tvAppTitle != null) tvAppTitle.setText(adData.title);
        if (tvIntermediateAppTitle != null) tvIntermediateAppTitle.setText(adData.title);

        Drawable icDefaultDrawable = AdUtils.getAppIcon(activity);
        if (ivDeviceAppIcon != null && icDefaultDrawable != null) ivDeviceAppIcon.setImageDrawable(icDefaultDrawable);
        ViewUtils.setGone(ivDeviceAppIcon, icDefaultDrawable == null);
        String deviceAppTitle = AdUtils.getAppName(activity);
        if (!deviceAppTitle.isEmpty() && tvDeviceAppTitle != null) tvDeviceAppTitle.setText(deviceAppTitle);
        ViewUtils.setGone(tvDeviceAppTitle, deviceAppTitle.isEmpty());
    }

    @Override
    public void onDestroyAd() {
        // The player is blanked before the superclass tears down, while the view is still usable.
        if (youtubeView != null) youtubeView.loadUrl("about:blank");
        super.onDestroyAd();
    }

    @Override
    public void onResumeAd() {
        // Both resume and pause mute, so on returning to the screen the sound stays off until the
        // volume button is tapped.
        if (youtubeView != null) youtubeView.mute();
    }

    @Override
    public void onPauseAd() {
        if (youtubeView != null) youtubeView.mute();
    }

    /**
     * The ad opens before the listener is told of the click.
     */
    public final void onInstallClick() {
        AdUtils.openAd(activity, adData.clickUrl, adData.packageName);
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public final void showPager() {
        setViewsVisibility(View.GONE, youtubeView, btnVolume, progressBar);
        setViewsVisibility(View.VISIBLE, pager);
    }

    /**
     * Null views are skipped, so callers can pass views that the layout may not contain.
     */
    public final void setViewsVisibility(int visibility, View... views) {
        for (View v : views) {
            if (v != null) v.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_close) {
            activity.finish();
        } else if (viewId == R.id.btn_intermediate_install || viewId == R.id.btn_install || viewId == R.id.ads_content || viewId == R.id.intermediate_layout) {
            onInstallClick();
        } else if (viewId == R.id.btn_info) {
            new InfoDialog(activity).show();
        } else if (viewId == R.id.btn_volume) {
            if (youtubeView != null) {
                // The muted flag is read from the player itself, so the button toggles whatever
                // state the player is in at that moment.
                if (youtubeView.muted) {
                    // unmute also toggles play, so the video is paused first to keep it playing.
                    youtubeView.pauseVideo();
                    youtubeView.unmute();
                } else {
                    youtubeView.mute();
                }
            }
        } else if (viewId == R.id.btn_skip) {
            activity.finish();

        }
    }
}

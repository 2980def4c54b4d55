/*
 * Shows an image-slider ad. onCreateAd inflates the layout, binds the views, fills the title,
 * description and call-to-action from adData, and starts an auto-sliding pager of the ad's images.
 * The close button starts hidden and appears only when the countdown completes, which also sets
 * the inherited finished flag. Taps on the install button or the parent view open the
 * click-through, and the info button shows an InfoDialog. The timer is paused and resumed with the
 * host's lifecycle.
 */
package app.interstitial2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.inhouse.ui.RoundedImageView;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import ads.host.AdActivityHolder;
import app.AppResult;
import app.ads.pager.AdPagerAdapter;
import app.ads.util.CountdownTimer;
import util.AdUtils;
import util.ViewUtils;
import messaging.AdEventListener;
import ui.dialog.InfoDialog;

public class SmallImageInterstitial extends AdActivityHolder implements View.OnClickListener {
    public View parentView;
    public ViewPagerCustomScroll viewPager;
    public ImageView closeButton;
    public View infoButton;
    public Button installButton;
    public TextView appTitle, description, countdownText;
    public RoundedImageView appIcon;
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
            // Countdown end is the only place in this class that makes close visible.
            finished = true;
            if (countdownText != null) {
                countdownText.setVisibility(View.GONE);
            }
            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
            }
        }
    });

    public SmallImageInterstitial(AppCompatActivity activity, int adId, AppResult result) {
        super(activity, adId, result);
        // Passes 1, the same value as the text and vertical video interstitials.
        ViewUtils.setScreenOrientation(activity, 1);
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        activity.setContentView(R.layout.inhouse_activity_interstitial_small_image);
        parentView = activity.findViewById(R.id.parent_view);
        viewPager = activity.findViewById(R.id.view_pager);
        closeButton = activity.findViewById(R.id.iv_close);
        infoButton = activity.findViewById(R.id.btn_info);
        installButton = activity.findViewById(R.id.btn_install);
        appTitle = activity.findViewById(R.id.tv_app_title);
        description = activity.findViewById(R.id.tv_description);
        countdownText = activity.findViewById(R.id.tv_countdown);
        appIcon = activity.findViewById(R.id.iv_app_icon);

        setClickListeners(this, closeButton, infoButton, installButton, parentView);
        // Hidden at creation, so leaving is possible only after the countdown's onComplete shows
        // it again; a GONE view receives no taps.
        if (closeButton != null) {
            closeButton.setVisibility(View.GONE);
        }

        if (viewPager != null) {
            // Unlike in the video interstitials, the pager is filled at creation rather than as an
            // error fallback, and its touches go to a TouchListener bound to this ad.
            AdPagerAdapter adapter = new AdPagerAdapter(activity.getSupportFragmentManager());
            adapter.listener = new AdEventListener(this);
            adapter.imageUrls = adData.imageUrls;
            viewPager.setOnTouchListener(new TouchListener(this));
            viewPager.setAdapter(adapter);
            viewPager.setScrollDurationFactor(10);
            viewPager.setOffscreenPageLimit(3);
            viewPager.startAutoSlide();
        }
        ViewUtils.loadImage(appIcon, adData.iconUrl);
        if (appTitle != null) {
            appTitle.setText(adData.title);
        }
        if (description != null) {
            description.setText(adData.description);
        }
        if (installButton != null) {
            installButton.setText(adData.callToAction);
        }
    }

    @Override
    public void onResumeAd() {
        countDownTimer.resume();
    }

    @Override
    public void onPauseAd() {
        countDownTimer.pause();
    }

    /**
     * Opens the ad's click URL or package first, then notifies the listener, then sets the timer's
     * clicked flag.
     */
    public final void openClickThrough() {
        AdUtils.openAd(activity, adData.clickUrl, adData.packageName);
        if (listener != null) {
            listener.onAdClicked();
        }
        countDownTimer.clicked = true;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Close finishes the host activity, while the install button and the parent view share the
        // click-through.
        if (id == R.id.iv_close) {
            activity.finish();
        } else if (id == R.id.btn_install || id == R.id.parent_view) {
            openClickThrough();
        } else if (id == R.id.btn_info) {
            InfoDialog dialog = new InfoDialog(activity);
            dialog.show();
        }
    }
}

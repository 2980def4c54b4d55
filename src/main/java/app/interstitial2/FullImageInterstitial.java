/*
 * Shows an in-house interstitial that auto-slides the ad's images. When the slides finish, it
 * replaces the pager with an intermediate screen holding the app icon, title and install button. A
 * countdown label is visible at first; when the timer completes, the label is hidden and the close
 * button appears. SliderCompleteListener feeds the pager's slide-complete and slide-click events
 * back into this class. Clicks on the close, info and install buttons and on the intermediate
 * layout go through onClick.
 */
package app.interstitial2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.inhouse.ui.RoundedImageView;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import app.AppResult;
import ads.host.AdActivityHolder;
import app.ads.pager.AdPagerAdapter;
import util.AdUtils;
import app.ads.util.CountdownTimer;
import util.ViewUtils;

public class FullImageInterstitial extends AdActivityHolder implements View.OnClickListener {

    public Button installButton;
    public View infoButton;
    public TextView titleText;
    public TextView countdownText;
    public RoundedImageView appIconView;
    public ImageView closeButton;
    public ViewPagerCustomScroll pager;
    public LinearLayout intermediateLayout;

    // Countdown before the close button is shown.
    public final CountdownTimer closeTimer = new CountdownTimer(5500, 1000,
            new CountdownTimer.Listener() {
                @Override
                public void onTick(long i) {
                    // The tick value is shown as a bare number, and the null check covers a layout
                    // without the countdown label.
                    if (countdownText != null) {
                        countdownText.setText(Long.toString(i));
                    }
                }

                @Override
                public void onComplete() {
                    // Sets the inherited finished flag, then swaps the countdown label for the
                    // close button.
                    finished = true;
                    setViewsVisibility(View.VISIBLE, closeButton);
                    setViewsVisibility(View.GONE, countdownText);
                }
            }
    );

    // ---------------------------------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------------------------------

    public FullImageInterstitial(AppCompatActivity activity, int placementId, AppResult adData) {
        super(activity, placementId, adData);
        ViewUtils.setScreenOrientation(activity, 1);
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        // Set content view
        activity.setContentView(R.layout.inhouse_activity_interstitial_full_image);

        // Get views reference
        intermediateLayout = activity.findViewById(R.id.intermediate_layout);
        pager = activity.findViewById(R.id.pager);
        closeButton = activity.findViewById(R.id.iv_close);
        infoButton = activity.findViewById(R.id.btn_info);
        installButton = activity.findViewById(R.id.btn_intermediate_install);
        titleText = activity.findViewById(R.id.tv_intermediate_app_title);
        countdownText = activity.findViewById(R.id.tv_countdown);
        appIconView = activity.findViewById(R.id.iv_intermediate_app_icon);

        // Set Intermediate layout views onClick listener
        setClickListeners(this, closeButton, infoButton, installButton, intermediateLayout);

        // Set default views visibility
        setViewsVisibility(View.VISIBLE, countdownText);
        setViewsVisibility(View.GONE, intermediateLayout, closeButton);

        // Set image urls
        // Image pager
        if (pager != null) {
            AdPagerAdapter adapter = new AdPagerAdapter(activity.getSupportFragmentManager());
            // Two listener instances are used: the adapter's forwards slide clicks to
            // handleInstallClick, and the pager's swaps in the intermediate layout when sliding
            // completes.
            adapter.listener = new SliderCompleteListener(this, 0);
            adapter.imageUrls = adData.imageUrls;
            // TouchListener type 1 calls release and resetScrollDuration on this pager for each
            // touch, while the pager still handles the touch itself.
            pager.setOnTouchListener(new TouchListener(FullImageInterstitial.this));
            pager.setOnSlideComplete(new SliderCompleteListener(this, 1));
            pager.setAdapter(adapter);
            pager.setScrollDurationFactor(10);
            pager.setOffscreenPageLimit(3);
            pager.startAutoSlide();
        }
        // The icon, title and install text are filled while the intermediate layout is still
        // hidden, so it is complete when revealed.
        ViewUtils.loadImage(appIconView, adData.iconUrl);
        setTitleText(adData.title);
        setCallToActionButtonText(adData.callToAction);
    }

    @Override
    public void onResumeAd() {
        // In this class, closeTimer is driven only by these resume and pause callbacks.
        closeTimer.resume();
    }

    @Override
    public void onPauseAd() {
        closeTimer.pause();
    }

    // ---------------------------------------------------------------------------------------------
    // Private methods
    // ---------------------------------------------------------------------------------------------

    private void setTitleText(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    private void setCallToActionButtonText(String callToAction) {
        // The call-to-action text goes on the install button, since this layout has no separate
        // label for it.
        if (installButton != null) {
            installButton.setText(callToAction);
        }
    }

    /**
     * The click-through opens before the listener is notified, which is the reverse of
     * BigImageInterstitial's order; the timer is then flagged as clicked.
     */
    public final void handleInstallClick() {
        AdUtils.openAd(this.activity, adData.clickUrl, adData.packageName);
        if (listener != null) {
            listener.onAdClicked();
        }
        closeTimer.clicked = true;
    }

    /**
     * This method is shared with SliderCompleteListener, and it skips null entries so optional
     * views can be passed as they are.
     */
    public final void setViewsVisibility(int visibilityMode, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibilityMode);
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // OnClickListener implements
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The close button finishes the activity, the install button or intermediate background
        // follows the click-through, and the info button opens InfoDialog.
        if (id == R.id.iv_close) {
            activity.finish();
        } else if (id == R.id.btn_intermediate_install || id == R.id.intermediate_layout) {
            handleInstallClick();
        } else if (id == R.id.btn_info) {
            new ui.dialog.InfoDialog(activity).show();
        }
    }

}

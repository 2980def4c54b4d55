/*
 * Shows an in-house interstitial with an auto-sliding image pager, an app icon, a title and a
 * call-to-action label. onCreateAd sets the layout, looks up the views, starts the pager and
 * routes clicks to onClick. onClick opens an info dialog, finishes the activity or follows the ad
 * click-through. A countdown timer rewrites the close label on each tick and enables it when the
 * countdown completes. The activity, ad data, listener and finished flag used here are inherited
 * from AdActivityHolder.
 */
package app.interstitial2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import app.AppResult;
import ads.host.AdActivityHolder;
import app.ads.pager.AdPagerAdapter;
import util.AdUtils;
import app.ads.util.CountdownTimer;
import util.ViewUtils;
import messaging.AdEventListener;
import ui.dialog.InfoDialog;

public class BigImageInterstitial extends AdActivityHolder implements View.OnClickListener {

        public ViewPagerCustomScroll viewPager;
        public ImageView appIconView;
        public TextView ctaText;
        public TextView closeText;
        public TextView titleText;
        public View boundInfoView;
        public View parentView;

    // Countdown before the close text is enabled.
    public final CountdownTimer closeTimer = new CountdownTimer(5500, 1000,
            new CountdownTimer.Listener() {
                @Override
                public void onTick(long i) {
                    // Each tick value i is inserted into the inhouse_close_format string, so the
                    // label shows the count it was given.
                    setCloseText(String.format(activity.getString(R.string.inhouse_close_format), String.valueOf(i)));
                }

                @Override
                public void onComplete() {
                    // Sets the inherited finished flag once the countdown ends.
                    finished = true;
                    if (closeText != null) {
                        // Android delivers clicks only to enabled views, so this step is what
                        // allows close taps if the label starts out disabled.
                        closeText.setEnabled(true);
                        closeText.setText(activity.getString(R.string.inhouse_close));
                        closeText.setTextColor(ContextCompat.getColor(activity, R.color.inhouse_text_banner_color));
                    }
                }
            }
    );

    // ---------------------------------------------------------------------------------------------
    // Constructor
    // ---------------------------------------------------------------------------------------------


    public BigImageInterstitial(AppCompatActivity activity, int placementId, AppResult adData) {
        super(activity, placementId, adData);
        ViewUtils.setScreenOrientation(activity, 1);
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        // Set content view
        activity.setContentView(R.layout.inhouse_activity_intersittial_big_image);

        // Get views reference
        appIconView = findViewByIdTyped(R.id.iv_app_icon);
        titleText = findViewByIdTyped(R.id.app_title_txt);
        ctaText = findViewByIdTyped(R.id.call_to_action_txt);
        boundInfoView = findViewByIdTyped(R.id.bound_info);
        closeText = findViewByIdTyped(R.id.close_txt);
        parentView = findViewByIdTyped(R.id.parent_view);
        viewPager = findViewByIdTyped(R.id.image_pager);

        // Close text
        closeText.setTextColor(ContextCompat.getColor(activity, R.color.inhouse_interstitial_stroke_color));

        // Image pager
        if (viewPager != null) {
            AdPagerAdapter adapter = new AdPagerAdapter(activity.getSupportFragmentManager());
            // The adapter pages through the ad's image URLs and reports slide events back to this
            // interstitial through AdEventListener.
            adapter.imageUrls = adData.imageUrls;
            adapter.listener = new AdEventListener(this);
            // TouchListener type 0 calls release and resetScrollDuration on this pager for each
            // touch, without consuming the touch.
            viewPager.setOnTouchListener(new TouchListener(BigImageInterstitial.this));
            viewPager.setScrollDurationFactor(10);
            viewPager.setAdapter(adapter);
            viewPager.setOffscreenPageLimit(3);
            viewPager.startAutoSlide();
        }

        // Set Banner Views onClick listener
        setClickListeners(this, boundInfoView, closeText, ctaText, parentView);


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

    /**
     * The generic return type lets callers assign the result to any View subtype without a cast; a
     * type mismatch surfaces as ClassCastException at the assignment.
     */
    public final <T extends View> T findViewByIdTyped(int id) {
        return activity.findViewById(id);
    }

    /**
     * This setter and the two below skip absent views, so a layout without one of them does not
     * crash.
     */
    private void setTitleText(String title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    private void setCallToActionButtonText(String callToAction) {
        if (ctaText != null) {
            ctaText.setText(callToAction);
        }
    }

    private void setCloseText(String text) {
        if (closeText != null) {
            closeText.setText(text);
        }
    }

    public final void handleCtaClick() {
        // The listener is notified before the click-through opens, and the timer is flagged as
        // clicked afterwards.
        if (listener != null) {
            listener.onAdClicked();
        }
        AdUtils.openAd(activity, adData.clickUrl, adData.packageName);
        closeTimer.clicked = true;
    }


    // ---------------------------------------------------------------------------------------------
    // OnClickListener implements
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Views are dispatched by id: the info view opens InfoDialog, the close label finishes the
        // activity, and the call-to-action or background follows the click-through.
        if (id == R.id.bound_info) {
            new InfoDialog(activity).show();
        } else if (id == R.id.close_txt) {
            activity.finish();
        } else if (id == R.id.call_to_action_txt || id == R.id.parent_view) {
            handleCtaClick();
        }
    }

}

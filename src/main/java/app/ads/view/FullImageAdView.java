/*
 * Shows a full-image app promotion in two stages inside the host activity: first an auto-sliding
 * image pager, then an intermediate panel with icon, title and install button. The panel stays
 * hidden until the pager reports that its slideshow is complete. Two ImageSliderListener instances
 * tie the stages together: one receives slide taps through the adapter, and the other receives the
 * pager's completion and swaps the pager out for the panel. onClick handles the close, info and
 * install controls, and the host app's own icon and name are shown when AdUtils supplies them.
 */
package app.ads.view;

import android.graphics.drawable.Drawable;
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

import ads.host.AdActivityHolder;
import app.AppResult;
import app.interstitial2.TouchListener;
import app.ads.pager.AdPagerAdapter;
import ui.dialog.InfoDialog;
import util.AdUtils;
import util.ViewUtils;

public class FullImageAdView extends AdActivityHolder implements View.OnClickListener {

    public ViewPagerCustomScroll pager;

    public Button installButton;
    public LinearLayout closeLayout;
    public View infoButton;
    public LinearLayout intermediateLayout;
    public TextView titleText;
    public RoundedImageView intermediateIcon;

    public RoundedImageView deviceIcon;
    public TextView deviceTitle;

    public FullImageAdView(AppCompatActivity app, int styleResId, AppResult data) {
        super(app, styleResId, data);
        ViewUtils.applyWindowStyle(app, 1);
        this.finished = true;
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        this.activity.setContentView(R.layout.inhouse_activity_app_open_full_image);
        intermediateLayout = activity.findViewById(R.id.intermediate_layout);
        pager = activity.findViewById(R.id.pager);

        closeLayout = activity.findViewById(R.id.btn_close);
        infoButton = activity.findViewById(R.id.btn_info);
        installButton = activity.findViewById(R.id.btn_intermediate_install);
        titleText = activity.findViewById(R.id.tv_intermediate_app_title);
        intermediateIcon = activity.findViewById(R.id.iv_intermediate_app_icon);

        deviceIcon = activity.findViewById(R.id.iv_device_app_icon);
        deviceTitle = activity.findViewById(R.id.tv_device_app_title);
        // Any of these views may be null; the intermediate panel gets its click listener here even
        // though it starts hidden.
        this.setClickListeners(this, this.closeLayout, infoButton, installButton, intermediateLayout);

        // The panel starts gone; ImageSliderListener.onComplete makes it visible and hides the
        // pager once the slideshow ends.
        this.setViewsVisibility(View.GONE, intermediateLayout);

        if (pager != null) {
            AdPagerAdapter adPagerAdapter = new AdPagerAdapter(activity.getSupportFragmentManager());
            // A tap on a slide goes through this listener, which opens the ad and notifies the
            // listener in the same way as the install button.
            adPagerAdapter.listener = new ImageSliderListener(this, 0);
            adPagerAdapter.imageUrls = this.adData.imageUrls;
            pager.setOnTouchListener(new TouchListener(this));
            pager.setOnSlideComplete(new ImageSliderListener(this, 1));
            pager.setAdapter(adPagerAdapter);
            pager.setScrollDurationFactor(10); // make the animation slower
            pager.setOffscreenPageLimit(3);
            pager.startAutoSlide();
        }
        ViewUtils.loadImage(intermediateIcon, this.adData.iconUrl);
        if (titleText != null) {
            titleText.setText(this.adData.title);
        }
        if (installButton != null) {
            installButton.setText(this.adData.callToAction);
        }

        Drawable drawable = AdUtils.getAppIcon(activity);
        if (deviceIcon != null && drawable != null) {
            deviceIcon.setImageDrawable(drawable);
        }
        ViewUtils.setGone(deviceIcon, drawable == null);

        // getAppName must not return null, because isEmpty is called on its result directly.
        String appName = AdUtils.getAppName(activity);
        if (!appName.isEmpty() && deviceTitle != null) {
            deviceTitle.setText(appName);
        }

        ViewUtils.setGone(deviceTitle, appName.isEmpty());
    }

    /**
     * Applies one visibility to each given view and skips nulls, so views missing from the layout
     * are tolerated; ImageSliderListener uses it to swap the pager and the panel.
     */
    public final void setViewsVisibility(int visibility, View ...views) {
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            this.activity.finish();

        } else if (id == R.id.btn_intermediate_install || id == R.id.intermediate_layout) {
            AdUtils.openAd(activity, adData.clickUrl, adData.packageName);
            if (listener != null) listener.onAdClicked();

        } else if (id == R.id.btn_info) {
            new InfoDialog(activity).show();
        }
    }

}

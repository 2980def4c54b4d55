/*
 * Shows a small-image app promotion inside the host activity. onCreateAd inflates the layout,
 * looks up the pager, content area, buttons and text views, attaches click handling, and fills the
 * views from adData, including a description line. The pager runs an auto-sliding AdPagerAdapter
 * over adData.imageUrls, and its slide taps go to an AdEventListener built for this view. onClick
 * closes the activity, opens the info dialog, or opens the promoted app and reports the click; the
 * host app's own icon and name are shown when AdUtils supplies them.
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
import messaging.AdEventListener;
import app.ads.pager.AdPagerAdapter;
import ui.dialog.InfoDialog;
import util.AdUtils;
import util.ViewUtils;

public class SmallImageAdView extends AdActivityHolder implements View.OnClickListener {

    public ViewPagerCustomScroll pager;
    public View adsContent;
    public LinearLayout closeLayout;
    public View infoButton;
    public Button installButton;
    public TextView titleText;
    public TextView descriptionText;
    public RoundedImageView icon;

    public RoundedImageView deviceIcon;
    public TextView deviceTitle;

    /**
     * Window styling is applied at construction, ahead of the setContentView call in onCreateAd.
     */
    public SmallImageAdView (AppCompatActivity app, int styleResId, AppResult data) {
        super(app, styleResId, data);
        ViewUtils.applyWindowStyle(app, 1);
        this.finished = true;
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        this.activity.setContentView(R.layout.inhouse_activity_app_open_small_image);

        pager = activity.findViewById(R.id.view_pager);

        adsContent = activity.findViewById(R.id.ads_content);
        closeLayout = activity.findViewById(R.id.btn_close);
        infoButton = activity.findViewById(R.id.btn_info);
        installButton = activity.findViewById(R.id.btn_install);
        titleText = activity.findViewById(R.id.tv_app_title);
        descriptionText = activity.findViewById(R.id.tv_description);
        icon = activity.findViewById(R.id.iv_app_icon);

        deviceIcon = activity.findViewById(R.id.iv_device_app_icon);
        deviceTitle = activity.findViewById(R.id.tv_device_app_title);
        // Any of these views can be null if the layout lacks it; the whole ads_content area is
        // made clickable, not only the install button.
        this.setClickListeners(this, this.closeLayout, this.infoButton, this.installButton, adsContent);

        if (pager != null) {
            AdPagerAdapter imagePagerAdapter = new AdPagerAdapter(activity.getSupportFragmentManager());
            imagePagerAdapter.listener = new AdEventListener(this);
            imagePagerAdapter.imageUrls = this.adData.imageUrls;
            pager.setOnTouchListener(new TouchListener(this));
            pager.setAdapter(imagePagerAdapter);
            pager.setScrollDurationFactor(10); // make the animation slower
            // Keeps up to three neighbouring pages alive on each side, so automatic sliding reuses
            // loaded slides instead of rebuilding them.
            pager.setOffscreenPageLimit(3);
            pager.startAutoSlide();
        }
        ViewUtils.loadImage(icon, this.adData.iconUrl);

        if (titleText != null) {
            titleText.setText(this.adData.title);
        }
        // Each text is set only when its view exists; a missing view just leaves that field off
        // the screen.
        if (descriptionText != null) {
            descriptionText.setText(this.adData.description);
        }
        if (installButton != null) {
            installButton.setText(this.adData.callToAction);
        }

        Drawable drawable = AdUtils.getAppIcon(activity);
        if (deviceIcon != null && drawable != null) {
            deviceIcon.setImageDrawable(drawable);
        }
        ViewUtils.setGone(deviceIcon, drawable == null);

        // getAppName must not return null, because isEmpty is called on its result directly; an
        // empty name leaves the device title unset.
        String appName = AdUtils.getAppName(activity);
        if (!appName.isEmpty() && deviceTitle != null) {
            deviceTitle.setText(appName);
        }
        ViewUtils.setGone(deviceTitle, appName.isEmpty());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_close) {
            this.activity.finish();

        } else if (id == R.id.btn_install || id == R.id.ads_content) {
            AdUtils.openAd(activity, this.adData.clickUrl, this.adData.packageName);
            if (this.listener != null) this.listener.onAdClicked();

        } else if (id == R.id.btn_info) {
            new InfoDialog(activity).show();
        }
    }

    @Override
    public void onResumeAd() {

    }

    @Override
    public void onPauseAd() {

    }
}

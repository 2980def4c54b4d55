/*
 * Shows a full-screen app promotion inside the host activity. The constructor styles the window,
 * onCreateAd inflates the big-image layout, looks up its views and fills them from adData, and
 * onClick sends each tap to the info dialog, to closing, or to opening the promoted app. The image
 * pager gets an AdPagerAdapter fed with adData.imageUrls, a TouchListener and automatic sliding,
 * while the icon, title and call-to-action come from the same adData. The host app's own launcher
 * icon and name are shown alongside when AdUtils can supply them. Any looked-up view may be null
 * if the layout lacks it, so each write to a view is guarded.
 */
package app.ads.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.antivirusmaster.oneboostcleaner.R;
import com.garterix.inhouse.ui.image_slider.custom.ViewPagerCustomScroll;

import ads.host.AdActivityHolder;
import app.AppResult;
import app.interstitial2.TouchListener;
import messaging.AdEventListener;
import app.ads.pager.AdPagerAdapter;
import ui.dialog.InfoDialog;
import util.AdUtils;
import util.ViewUtils;

public class BigImageAdView extends AdActivityHolder implements View.OnClickListener {

    public View btnTop;
    public View parentView;
    public ImageView appIcon;
    public ImageView deviceIcon;
    public TextView titleText;
    public TextView installButton;
    public TextView deviceTitle;
    public ViewPagerCustomScroll pager;
    public View boundInfo;

    /**
     * Styles the host window at construction, so the style is in place before onCreateAd sets the
     * content view.
     */
    public BigImageAdView(AppCompatActivity app, int styleResId, AppResult data) {
        super(app, styleResId, data);
        ViewUtils.applyWindowStyle(app, 1);
        this.finished = true;
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        this.activity.setContentView(R.layout.inhouse_activity_app_open_big_image);

        appIcon = findViewById(R.id.iv_app_icon);
        titleText = findViewById(R.id.app_title_txt);
        installButton = findViewById(R.id.install_btn);
        pager = findViewById(R.id.image_pager);

        boundInfo = findViewById(R.id.bound_info);
        parentView = findViewById(R.id.parent_view);
        btnTop = findViewById(R.id.btn_top);

        deviceIcon = findViewById(R.id.iv_device_app_icon);
        deviceTitle = findViewById(R.id.tv_device_app_title);

        // Without a pager the slideshow setup is skipped, and the rest of the screen is still
        // filled.
        if (pager != null) {
            AdPagerAdapter imagePagerAdapter = new AdPagerAdapter(activity.getSupportFragmentManager());
            imagePagerAdapter.imageUrls = this.adData.imageUrls;
            imagePagerAdapter.listener = new AdEventListener(this);
            pager.setOnTouchListener(new TouchListener(this));
            pager.setScrollDurationFactor(10); // make the animation slower
            pager.setAdapter(imagePagerAdapter);
            // Keeps up to three pages on each side of the current one alive, so automatic sliding
            // does not rebuild slides between moves.
            pager.setOffscreenPageLimit(3);
            pager.startAutoSlide();
        }

        this.setClickListeners(this, boundInfo, installButton, parentView, btnTop);

        ViewUtils.loadImage(appIcon, this.adData.iconUrl);

        Drawable drawable = AdUtils.getAppIcon(activity);
        if (deviceIcon != null && drawable != null) {
            deviceIcon.setImageDrawable(drawable);
        }
        ViewUtils.setGone(deviceIcon, drawable == null);

        String appName = AdUtils.getAppName(activity);
        // getAppName must not return null, because isEmpty is called on its result directly; an
        // empty name leaves the device title unset.
        if (!appName.isEmpty() && deviceTitle != null) {
            deviceTitle.setText(appName);
        }
        ViewUtils.setGone(deviceTitle, appName.isEmpty());

        if (titleText != null) {
            titleText.setText(this.adData.title);
        }
        if (installButton != null) {
            installButton.setText(this.adData.callToAction);
        }
    }

    /**
     * Generic delegate to the activity, so callers need no cast; it only finds views after
     * setContentView has run in onCreateAd.
     */
    public final <T extends View> T findViewById(int id) {
        return this.activity.findViewById(id);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bound_info) {
            (new InfoDialog(activity)).show();

        } else if (id == R.id.btn_top) {
            activity.finish();

        } else if (id == R.id.install_btn || id == R.id.parent_view) {
            // The click is reported before the promoted app is opened, and only when a listener is
            // attached.
            if (listener != null) listener.onAdClicked();
            AdUtils.openAd(activity, this.adData.clickUrl, this.adData.packageName);

        }
    }

    @Override
    public void onResumeAd() {

    }

    @Override
    public void onPauseAd() {

    }
}

/*
 * Shows a text-style in-house app ad inside the host activity. onCreateAd inflates the layout,
 * looks up its views, fills them from the AppResult and from the device app's own icon and name,
 * and registers this object as their click listener. onClick then routes taps by view id: the top
 * button finishes the activity, the install button or the whole parent view report the click and
 * open the ad, and the info area opens an InfoDialog. onCreateAd must run before any click,
 * because the view fields stay null until then.
 */
package app.ads.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.antivirusmaster.oneboostcleaner.R;

import ads.host.AdActivityHolder;
import app.AppResult;
import util.AdUtils;
import util.ViewUtils;
import ui.dialog.InfoDialog;

public class TextAdView extends AdActivityHolder implements View.OnClickListener {

    public View parentView, btnTop;
    public ImageView ivAppIcon;
    public TextView tvAppTitle, btnInstall;

    public TextView tvRatePoint, tvDownloadCount;
    public View boundInfoView;
    // Information device app
    public ImageView ivDeviceAppIcon;
    public TextView tvDeviceAppTitle;

    public TextAdView(AppCompatActivity activity, int layoutId, AppResult adData) {
        super(activity, layoutId, adData);
        ViewUtils.applyWindowStyle(activity, 1);
        this.finished = true;
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        activity.setContentView(R.layout.inhouse_activity_app_open_ads_text);
        ivAppIcon = findView(R.id.iv_app_icon);
        tvAppTitle = findView(R.id.app_title_txt);
        btnInstall = activity.findViewById(R.id.install_btn);
        boundInfoView = findView(R.id.bound_info);
        tvRatePoint = findView(R.id.rate_txt);
        tvDownloadCount = findView(R.id.tv_download_count);
        parentView = findView(R.id.parent_view);
        btnTop = findView(R.id.btn_top);

        // Information device app
        ivDeviceAppIcon = findView(R.id.iv_device_app_icon);
        tvDeviceAppTitle = findView(R.id.tv_device_app_title);
        // The four views share one listener, and onClick tells them apart only by id, so each id
        // there must match the id of one of these views in the layout.
        setClickListeners(this, boundInfoView, btnInstall, parentView, btnTop);
        ViewUtils.loadImage(ivAppIcon, adData.iconUrl);

        // The device app's icon goes into ivDeviceAppIcon only when both the view and the icon
        // exist; with no icon the view is hidden rather than left empty.
        Drawable icDefaultDrawable = AdUtils.getAppIcon(activity);
        if (ivDeviceAppIcon != null && icDefaultDrawable != null) ivDeviceAppIcon.setImageDrawable(icDefaultDrawable);
        ViewUtils.setGone(ivDeviceAppIcon, icDefaultDrawable == null);
        // isEmpty is called with no null check, so this relies on getAppName always returning a
        // string; an empty name hides the title view.
        String deviceAppTitle = AdUtils.getAppName(activity);
        if (!deviceAppTitle.isEmpty() && tvDeviceAppTitle != null) tvDeviceAppTitle.setText(deviceAppTitle);
        ViewUtils.setGone(tvDeviceAppTitle, deviceAppTitle.isEmpty());

        if (tvAppTitle != null) tvAppTitle.setText(adData.title);
        if (btnInstall != null) btnInstall.setText(adData.callToAction);
        // The rating is shown as String.valueOf renders it, with no rounding or locale formatting.
        if (tvRatePoint != null) tvRatePoint.setText(String.valueOf(adData.ratePoint));
        if (tvDownloadCount != null) tvDownloadCount.setText(AdUtils.formatCount(adData.installCount));
    }

    /**
     * The return type is inferred from the assignment target, so assigning to the wrong view class
     * fails with ClassCastException at the caller, not here.
     */
    public final <T extends View> T findView(int viewId) {
        return activity.findViewById(viewId);
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_top) {
            activity.finish();
        } else if (viewId == R.id.install_btn || viewId == R.id.parent_view) {
            if (listener != null) {
                listener.onAdClicked();
            }
            AdUtils.openAd(activity, adData.clickUrl, adData.packageName);
        } else if (viewId == R.id.bound_info) {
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

/*
 * Shows a text-only ad with an icon, title, call-to-action, rating and install count taken from
 * adData. The close text starts in the disabled colour. During the countdown each tick rewrites it
 * with the inhouse_close_format string. On completion it is enabled, relabelled with the plain
 * close string and recoloured, and the inherited finished flag is set. Tapping the call-to-action
 * or the parent view performs the click-through inline in onClick.
 */
package app.interstitial2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.antivirusmaster.oneboostcleaner.R;

import ads.host.AdActivityHolder;
import app.AppResult;
import app.ads.util.CountdownTimer;
import util.AdUtils;
import util.ViewUtils;
import ui.dialog.InfoDialog;

/**
 * Interstitial with text call to action
 */

public class TextInterstitial extends AdActivityHolder implements View.OnClickListener {
    public View parentView;
    public ImageView appIcon;
    public TextView appTitle, ctaText, closeText;
    public TextView downloadCount, rateText;
    public View infoButton;
    public final CountdownTimer countDownTimer = new CountdownTimer(5500L,
            1000L, new CountdownTimer.Listener() {
        @Override
        public void onTick(long millis) {
            // The tick value becomes a String that is substituted into the format resource, so
            // that resource needs one placeholder that accepts a String, such as %s.
            String text = String.format(activity.getString(R.string.inhouse_close_format), String.valueOf(millis));
            if (closeText != null) {
                closeText.setText(text);
            }
        }

        @Override
        public void onComplete() {
            finished = true;
            if (closeText != null) {
                // Label and colour switch from the countdown form to the final close form,
                // replacing the disabled colour set in onCreateAd.
                closeText.setEnabled(true);
                closeText.setText(activity.getString(R.string.inhouse_close));
                closeText.setTextColor(ContextCompat.getColor(activity, R.color.inhouse_text_banner_color));
            }
        }
    });

    public TextInterstitial(AppCompatActivity activity, int adId, AppResult result) {
        super(activity, adId, result);
        ViewUtils.setScreenOrientation(activity, 1);
    }

    @Override
    public void onCreateAd(Bundle savedInstanceState) {
        super.onCreateAd(savedInstanceState);
        activity.setContentView(R.layout.inhouse_activity_interstitial_ads_text);
        appIcon = findView(R.id.iv_app_icon);
        appTitle = findView(R.id.app_title_txt);
        ctaText = findView(R.id.call_to_action_txt);
        infoButton = findView(R.id.bound_info);
        closeText = findView(R.id.close_txt);
        rateText = findView(R.id.rate_txt);
        downloadCount = findView(R.id.tv_download_count);
        parentView = findView(R.id.parent_view);
        if (closeText != null) {
            // Starts in the disabled colour; only the countdown's onComplete switches it to the
            // banner colour.
            closeText.setTextColor(ContextCompat.getColor(activity, R.color.inhouse_close_button_disable_color));
        }
        setClickListeners(this, infoButton, closeText, ctaText, parentView);
        ViewUtils.loadImage(appIcon, adData.iconUrl);
        if (appTitle != null) {
            appTitle.setText(adData.title);
        }
        if (ctaText != null) {
            ctaText.setText(adData.callToAction);
        }
        // The rating is printed with String.valueOf and the install count through
        // AdUtils.formatCount.
        String rate = String.valueOf(adData.ratePoint);
        if (rateText != null) {
            rateText.setText(rate);
        }
        String installCount = AdUtils.formatCount(adData.installCount);
        if (downloadCount != null) {
            downloadCount.setText(installCount);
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
     * Generic lookup so the fields are assigned without casts; it returns null for an id absent
     * from the layout.
     */
    public final <T extends View> T findView(int id) {
        return activity.findViewById(id);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bound_info) {
            InfoDialog dialog = new InfoDialog(activity);
            dialog.show();
        } else if (id == R.id.close_txt) {
            activity.finish();
        } else if (id == R.id.call_to_action_txt || id == R.id.parent_view) {
            // The same steps as the other classes' openClickThrough, written inline: notify the
            // listener, open the click URL or package, then mark the timer clicked.
            if (listener != null) {
                listener.onAdClicked();
            }
            AdUtils.openAd(activity, adData.clickUrl, adData.packageName);
            countDownTimer.clicked = true;
        }
    }
}

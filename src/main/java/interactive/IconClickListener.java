/*
 * Handles taps on the icon once its image has loaded: it reports the click tracker, opens the
 * landing URL, then tells the listener the ad stopped.
 */
package interactive;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;

import com.fenreria.sdk.interactive.PopupBannerActivity;

import fenreria.tracker.MarketLauncher;
import fenreria.tracker.TrackerManager;

public class IconClickListener implements View.OnClickListener {

    public final IconAdController owner;

    public IconClickListener(IconAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A tap with no ad data, which is the case before loading or after destroy, or on a hidden
        // view is ignored and sends no tracker.
        if (owner.adData == null) {
            return;
        }

        if (owner.view.getVisibility() != View.VISIBLE) return;

        // report the click
        TrackerManager.getInstance().sendTrackers(new String[]{owner.adData.getClickUrl()});
        if (!TextUtils.isEmpty(owner.adData.getLandingUrl())) {
            // A web landing page opens in the SDK's pop-up web view, a store or app link outside.
            if (URLUtil.isNetworkUrl(owner.adData.getLandingUrl())) {
                PopupBannerActivity.start(owner.view.getContext(), owner.adData.getLandingUrl());
            } else {
                MarketLauncher.launch(owner.view.getContext(), owner.adData.getLandingUrl(), true, false);
            }
        } else {
            // onStop below still fires when the landing URL is empty.
            Log.e("FenreRia-Interactive", "load page url is empty");
        }
        if (owner.listener != null) {
            owner.listener.onStop(null);
        }
    }
}

/*
 * Retry tap for the pop-up page: it calls reload on the activity's e only when the network is
 * available, so a tap while offline does nothing.
 */
package interactive;

import android.view.View;

import app.ads.NetworkUtils;

import com.fenreria.sdk.interactive.PopupBannerActivity;

public class RetryClickListener implements View.OnClickListener {

    public final PopupBannerActivity activity;

    public RetryClickListener(PopupBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            activity.e.reload();
        }
    }
}

/*
 * Click listener that calls reload on the held WebViewActivity's g field, but only while
 * NetworkUtils reports an available network. Offline, a click does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.fenreria.sdk.core.activity.WebViewActivity;

import app.ads.NetworkUtils;

public class ReloadClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public ReloadClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) {
            activity.g.reload();
        }
    }
}

/*
 * Click listener that passes the WebViewActivity it was built with to that class's static method b
 * on every click.
 */
package app.ui.listeners;

import android.view.View;

import com.fenreria.sdk.core.activity.WebViewActivity;

public class BackClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public BackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.b(activity);
    }
}

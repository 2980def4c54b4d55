/*
 * Click listener that opens the device's system settings screen, starting from the WebViewActivity
 * it holds.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenreria.sdk.core.activity.WebViewActivity;

public class SettingsClickListener implements View.OnClickListener {
    public final WebViewActivity activity;
    public SettingsClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    // Opens the system settings screen.
    @Override
    public void onClick(View v) {
        Context context = activity;
        new Intent();
        Intent intent = new Intent("android.settings.SETTINGS");
        // FLAG_ACTIVITY_NEW_TASK puts the settings screen in its own task instead of on this
        // activity's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException if no app handles the settings action.
        context.startActivity(intent);
    }
}

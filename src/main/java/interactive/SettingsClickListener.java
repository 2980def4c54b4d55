/*
 * Opens the system Settings screen when tapped, started from the pop-up activity.
 */
package interactive;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.fenreria.sdk.interactive.PopupBannerActivity;

public class SettingsClickListener implements View.OnClickListener {
    public final PopupBannerActivity activity;

    public SettingsClickListener(PopupBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        startSettings();
    }

    private void startSettings() {
        new Intent();
        final Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // NEW_TASK asks Android to start Settings in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}

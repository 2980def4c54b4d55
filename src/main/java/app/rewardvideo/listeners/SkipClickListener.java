/*
 * Closes the screen from a skip button with the same teardown as CloseClickListener: cancel and
 * clear Q and R if set, dismiss and clear N, then finish the activity. N must be set when clicked.
 */
package app.rewardvideo.listeners;

import android.view.View;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

public class SkipClickListener implements View.OnClickListener {
    public final SspRewardVideoShowActivity activity;

    public SkipClickListener(SspRewardVideoShowActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.Q != null) {
            activity.Q.cancel();
            activity.Q = null;
        }
        if (activity.R != null) {
            activity.R.cancel();
            activity.R = null;
        }
        activity.N.dismiss();
        activity.N = null;
        activity.finish();
    }
}

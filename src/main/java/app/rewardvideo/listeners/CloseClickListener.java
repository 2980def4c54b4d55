/*
 * Closes the reward video screen from a close button. It cancels and clears Q and R when they are
 * set, dismisses and clears N, then finishes the activity. N must be non-null when clicked, since
 * it is dismissed without a check.
 */
package app.rewardvideo.listeners;

import android.view.View;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

public class CloseClickListener implements View.OnClickListener {
    public final SspRewardVideoShowActivity activity;

    public CloseClickListener(SspRewardVideoShowActivity activity) {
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

/*
 * Handles a pick in a feedback choice dialog by uploading one FeedbackRequest event built from the
 * activity's B value, the crid and sid of its G field, and the identify value and name at the
 * chosen index.
 */
package app.rewardvideo.listeners;

import android.content.DialogInterface;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

import app.ads.BaseLogEvent;
import app.ads.FeedbackRequest;
import app.ads.StatsUploader;

public class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final SspRewardVideoShowActivity activity;
    public final String[] names;

    public ChoiceClickListener(SspRewardVideoShowActivity activity, String[] names) {
        this.activity = activity;
        this.names = names;
    }

    /**
     * which indexes both names and activity.Y, so the two arrays must share one order and Y must
     * already hold the loaded labels (see ItemsLoadCallback), or this throws.
     */
    public void onClick(DialogInterface dialog, int which) {
        StatsUploader.uploadEvents(new BaseLogEvent[]{new FeedbackRequest(activity.B, activity.G.crid,
                activity.G.sid, activity.Y[which].getIdentify(), names[which])});
    }
}

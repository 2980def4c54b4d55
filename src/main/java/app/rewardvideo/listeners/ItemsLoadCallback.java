/*
 * Saves a loaded AdLabelInfo array in activity.Y, where ChoiceClickListener reads labels by index.
 * A failed load is ignored and leaves Y as it was.
 */
package app.rewardvideo.listeners;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

import app.ads.LoadListener;

public class ItemsLoadCallback implements LoadListener<AdLabelInfo[]> {
    public final SspRewardVideoShowActivity activity;

    public ItemsLoadCallback(SspRewardVideoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdLabelInfo[] items) {
        activity.Y = items;
    }

    @Override
    public void onError(int code, String msg, String ctx) {
    }
}

package app.rewardvideo.listeners;

import com.fenreria.sdk.rewardedvideo.SspRewardVideoShowActivity;

import app.ads.LoadListener;

public class ItemsLoadCallback implements LoadListener<com.fenreria.sdk.rewardedvideo.b_2[]> {
    public final SspRewardVideoShowActivity activity;

    public ItemsLoadCallback(SspRewardVideoShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        BaseInfo[] items = (BaseInfo[]) result;
        activity.Y = items;
    }

    @Override
    public void onError(int code, String msg, String ctx) {
    }
}

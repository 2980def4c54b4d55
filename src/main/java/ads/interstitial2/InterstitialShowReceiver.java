package ads.interstitial2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ad.video.AdDataItem;
import ad.video.AdError2;
import ad.video.FileFilter;
import fenreria.tracker.AdsSdk;

/**
 * Receives the show screen's broadcasts for the ad being shown and passes them to the ad's show
 * listener; close and show error end the show (AdsSdk.showing) and unregister it.
 */
public class InterstitialShowReceiver extends BroadcastReceiver {
    public final Context context;
    public final AdDataItem ad;
    public final Object registerLock = new Object();
    public boolean registered;

    public InterstitialShowReceiver(Context context, AdDataItem ad) {
        this.context = context;
        this.ad = ad;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FileFilter listener = ad.listener instanceof FileFilter ? (FileFilter) ad.listener : null;
        String action = String.valueOf(intent.getAction());
        boolean ended = action.endsWith("_close") || action.endsWith("_show_error");
        if (ended) {
            synchronized (AdsSdk.showingLock) {
                AdsSdk.showing = false;
            }
            unregister();
        }
        if (listener == null) return;
        if (action.endsWith("_showed")) {
            listener.onShowed();
        } else if (action.endsWith("_click")) {
            listener.onClick();
        } else if (action.endsWith("_close")) {
            listener.onClose();
        } else if (action.endsWith("_show_error")) {
            listener.onShowError(new AdError2(5004, String.valueOf(intent.getStringExtra("error")), 0));
        }
    }

    public void unregister() {
        synchronized (registerLock) {
            if (registered) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }
    }
}

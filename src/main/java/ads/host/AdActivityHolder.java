/*
 * Base for objects tied to an activity that displays one ad or a list of ads under a request code.
 * Both constructors fetch the click listener registered for that code in AdRegistry. onCreateAd
 * reports the show and the impression, and onDestroyAd reports dismissal and clears both registry
 * entries for the code, so a code's listeners last only as long as this holder.
 */
package ads.host;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ads.events.AdClickListener;
import app.AppResult;
import callback.StartCallback;
import service.AdError2;

import java.util.Collections;
import java.util.List;

public abstract class AdActivityHolder {

    public final AppCompatActivity activity;

    public final int requestCode;
    public final AppResult adData;
    public final List<AppResult> adDataList;

    public final AdClickListener listener;

    public boolean finished = false;

    /** Told when the hosting activity starts; optional. */
    public StartCallback startCallback;

    public AdActivityHolder(AppCompatActivity activity, int requestCode, AppResult adData) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.adData = adData;
        this.adDataList = Collections.emptyList();
        this.listener = AdRegistry.getInstance().callbacks.get(requestCode);
    }

    public AdActivityHolder(AppCompatActivity activity, int requestCode, List<AppResult> adData) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.adData = null;
        this.adDataList = adData;
        this.listener = AdRegistry.getInstance().callbacks.get(requestCode);
    }

    public void onCreateAd(Bundle savedInstanceState) {
        AppResult ad = adData;
        // With a list, the first entry is the one reported; a null single ad or an empty list
        // leaves nothing to show, so the activity is finished.
        if (adData == null && !adDataList.isEmpty()) ad = adDataList.get(0);
        if (ad != null) {
            AdError2.getInstance().track(ad.showReportUrl);
        } else {
            activity.finish();
        }
        // The impression is still reported after finish has been called.
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    public void onResumeAd() {
    }

    public void onPauseAd() {
    }

    public void onDestroyAd() {
        if (listener != null) {
            listener.onAdDismissed();
        }
        AdRegistry instance = AdRegistry.getInstance();
        // Both maps are cleared, so no listener for this code outlives the screen.
        instance.callbacks.remove(requestCode);
        instance.listeners.remove(requestCode);
    }

    public void setClickListeners(View.OnClickListener l, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(l);
            }
        }
    }
}

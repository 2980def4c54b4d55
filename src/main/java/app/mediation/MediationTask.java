/*
 * A single Runnable whose behavior is picked by a code fixed in its constructor, each constructor
 * pairing a code with the object its branch acts on. Code 0 is MediationManager's periodic config
 * refresh and 1 fails a FenreRiaInitializer that has not finished. Code 2 walks an overlay's
 * children, 4 and 5 drive RecycleAdLoader refreshes and list submission, and 7 reloads a banner.
 */
package app.mediation;

import app.banner.BannerView;

import android.content.Context;
import android.util.Log;


import java.util.Iterator;
import java.util.Objects;

import config.AdConfigManager;
import fenreria.adapter.FenreRiaInitializer;
import ad.video.AdError2;
import mediation.config.ConfigLoadTask;
import mediation.config.MediationConfig;
import adgate.AdGate;
import torrarix.RecycleAdLoader;
import torrarix.RecycleAdLoader.SubmitListTask;
import floating.OverlayWindow;

public final class MediationTask implements Runnable {
    /**
     * The branch selector; only the constructors set it, so each code matches the type stored in
     * HT_START.
     */
    public final int CR_HOLD;
    public final Object HT_START;

    @Override
    public final void run() {
        int cr_hold = this.CR_HOLD;
        Object ht_start = this.HT_START;
        // Serves as a yes or no flag in branches 0 and 4, and as the child index in branch 2.
        int i = 0;
        switch (cr_hold) {
            case 0:
                MediationManager mediationManager = (MediationManager) ht_start;
                AdConfigManager adConfigManager = mediationManager.adConfigManager;
                // Refreshes only when both counters are positive; if either is zero, the check is
                // retried in one minute instead of five.
                if (adConfigManager.backgroundCount > 0 && adConfigManager.foregroundCount > 0)
                    i = 1;
                if (i != 0) {
                    Context context = mediationManager.context;
                    // A refreshed config replaces the current one; a failed refresh keeps it. The
                    // next check is due in five minutes either way. With no config yet (the first
                    // load failed), a refreshed one goes through onConfigLoaded, which initializes
                    // the networks and schedules the next check.
                    MediationConfig.ConfigListener adEventListener = config -> {
                        if (config != null && !mediationManager.isReady()) {
                            mediationManager.onConfigLoaded(config);
                            return;
                        }
                        if (config != null) mediationManager.networkConfig = config;
                        mediationManager.scheduleTimeout(300_000L);
                    };
                    // The kind-1 load answers the lambda above rather than the manager directly.
                    MediationConfig.workerHandler.post(new ConfigLoadTask(context, adEventListener, 1));
                    return;
                }
                Log.w("MediationAd", "App not in background don't update new ad config!");
                mediationManager.scheduleTimeout(60000L);
                return;
            case 1:
                FenreRiaInitializer fenreRiaInitializer = (FenreRiaInitializer) ht_start;
                // Acts only when init was started and has not completed; otherwise this run does
                // nothing.
                if (!fenreRiaInitializer.initializing || fenreRiaInitializer.initialized) {
                    return;
                }
                // Both flags are reset so that a later init attempt can start over.
                fenreRiaInitializer.initializing = false;
                fenreRiaInitializer.initialized = false;
                Iterator<FenreRiaInitializer.InitCallback> iterator = fenreRiaInitializer.callbacks.iterator();
                while (iterator.hasNext()) {
                    FenreRiaInitializer.InitCallback initCallback = iterator.next();
                    // Every queued callback gets the same timeout error, then the list is emptied
                    // so no callback is told twice.
                    initCallback.onError(new AdError2("FenreRia init timeout!!!"));
                }
                fenreRiaInitializer.callbacks.clear();
                return;
            case 2:
                OverlayWindow showChildren = (OverlayWindow) ht_start;
                // Walks every child of container by index, setting each one's visibility to 0.
                while (i < showChildren.container.getChildCount()) {
                    showChildren.container.getChildAt(i).setVisibility(0);
                    ++i;
                }
                return;
            case 4:
                RecycleAdLoader recycleAdLoader = (RecycleAdLoader) ht_start;
                Objects.requireNonNull(recycleAdLoader);
                // Loads when the gate is open, there is a listener, and either the adapter is
                // resumed or autoRefresh is still unset. For example, with an open gate, one
                // listener, an adapter that is not resumed and autoRefresh false, autoRefresh
                // becomes true and one load runs; the next run with the same state reschedules
                // instead.
                if (AdGate.isOpen() && recycleAdLoader.listeners.size() > 0) {
                    if (!recycleAdLoader.adapter.resumed) {
                        if (!recycleAdLoader.autoRefresh) {
                            recycleAdLoader.autoRefresh = true;
                            i = 1;
                        }
                    } else {
                        i = 1;
                    }
                }
                if (i != 0) {
                    recycleAdLoader.loadAd();
                    return;
                }
                // Every other case only schedules the next refresh, which keeps the loop going.
                recycleAdLoader.scheduleRefresh();
                return;
            case 7:
                ((BannerView) ht_start).loadAd();
                return;
            case 5:
                SubmitListTask submitListTask = (SubmitListTask) ht_start;
                RecycleAdLoader recycleAdLoader2 = submitListTask.outer;
                // Hands the loader's current items to its adapter.
                recycleAdLoader2.adapter.submitList(recycleAdLoader2.items);
                return;
        }
    }

    /**
     * Case mapping: manager 0, FenreRia 1, ShowChildren 2, ReadinessCheck 3, RecycleAdLoader 4,
     * SubmitListTask 5, InitTimeoutTask 6, BannerView 7, ScrollImage 8. The pool uses 9, which
     * reaches the default branch.
     */
    public MediationTask(MediationManager mediationManager) {
        this.CR_HOLD = 0;
        this.HT_START = mediationManager;
    }

    public MediationTask(FenreRiaInitializer fenreRiaInitializer) {
        this.CR_HOLD = 1;
        this.HT_START = fenreRiaInitializer;
    }

    public MediationTask(OverlayWindow showChildren) {
        this.CR_HOLD = 2;
        this.HT_START = showChildren;
    }

    public MediationTask(SubmitListTask submitListTask) {
        this.CR_HOLD = 5;
        this.HT_START = submitListTask;
    }

    public MediationTask(BannerView bannerView) {
        this.CR_HOLD = 7;
        this.HT_START = bannerView;
    }

    public MediationTask(RecycleAdLoader recycleAdLoader) {
        this.CR_HOLD = 4;
        this.HT_START = recycleAdLoader;
    }
}

package app.mediation;

import android.content.Context;
import android.util.Log;

import com.garterix.inhouse.ui.ScrollImage;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

import fenreria.adapter.FenreRiaInitializer;
import app.banner.BannerView;
import common.AdError2;
import config.AdConfigManager;
import mediation.config.ConfigLoadTask;
import mediation.config.MediationConfig;
import ironsource.InitTimeoutTask;
import messaging.AdEventListener;
import policy.AdGate;
import readiness.ReadinessCheck;
import torrarix.RecycleAdLoader;
import torrarix.RecycleAdLoader.SubmitListTask;
import views.ShowChildren;

/**
 * One Runnable for several targets. The constructor fixes CR_HOLD and the type of HT_START
 * together, so each case's cast matches its constructor.
 */
public final class MediationTask implements Runnable {
    public final int CR_HOLD;
    public final Object HT_START;

    @Override
    public final void run() {
        int cr_hold = this.CR_HOLD;
        Object ht_start = this.HT_START;
        int i = 0;
        switch (cr_hold) {
            case 0:
                MediationManager mediationManager = (MediationManager) ht_start;
                AdConfigManager adConfigManager = mediationManager.adConfigManager;
                // The refresh runs only when both counts are positive. Otherwise the check is
                // retried after 60000 ms (one minute) through scheduleTimeout, which replaces any
                // pending check.
                if (adConfigManager.backgroundCount > 0 && adConfigManager.foregroundCount > 0)
                    i = 1;
                if (i != 0) {
                    Context context = mediationManager.context;
                    AdEventListener adEventListener = new AdEventListener(mediationManager);
                    MediationConfig.workerHandler.post(new ConfigLoadTask(context, adEventListener, 1));
                    return;
                }
                Log.w("MediationAd", "App not in background don't update new ad config!");
                mediationManager.scheduleTimeout(60000L);
                return;
            case 1:
                FenreRiaInitializer fenreRiaInitializer = (FenreRiaInitializer) ht_start;
                // This timeout acts only while init is still in progress. After success or an
                // earlier timeout it does nothing.
                if (!fenreRiaInitializer.initializing || fenreRiaInitializer.initialized) {
                    return;
                }
                // Both flags are reset so a later init can start fresh. The callbacks are cleared
                // after notifying, so each gets the error exactly once.
                fenreRiaInitializer.initializing = false;
                fenreRiaInitializer.initialized = false;
                Iterator<FenreRiaInitializer.InitCallback> iterator = fenreRiaInitializer.callbacks.iterator();
                while (iterator.hasNext()) {
                    FenreRiaInitializer.InitCallback initCallback = iterator.next();
                    initCallback.onError(new AdError2("FenreRia init timeout!!!"));
                }
                fenreRiaInitializer.callbacks.clear();
                return;
            case 2:
                ShowChildren showChildren = (ShowChildren) ht_start;
                while (i < showChildren.container.getChildCount()) {
                    // 0 is View.VISIBLE. Every current child is shown, and an empty container is a
                    // no-op.
                    showChildren.container.getChildAt(i).setVisibility(0);
                    ++i;
                }
                return;
            case 3:
                ReadinessCheck readinessCheck = (ReadinessCheck) ht_start;
                // started latches once remaining hits 0. ready also needs pending to be 0.
                if (readinessCheck.remaining == 0)
                    readinessCheck.started = true;
                if (readinessCheck.pending == 0 && readinessCheck.started)
                    readinessCheck.ready = true;
                return;
            case 4:
                RecycleAdLoader recycleAdLoader = (RecycleAdLoader) ht_start;
                Objects.requireNonNull(recycleAdLoader);
                // A load needs an open gate and at least one listener. It then runs if the adapter
                // is loaded, or once when autoRefresh is first switched on. Every other path
                // schedules a refresh instead.
                if (AdGate.isOpen() && recycleAdLoader.listeners.size() > 0) {
                    if (!recycleAdLoader.adapter.loaded) {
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
                recycleAdLoader.scheduleRefresh();
                return;
            case 5:
                SubmitListTask submitListTask = (SubmitListTask) ht_start;
                RecycleAdLoader recycleAdLoader2 = submitListTask.outer;
                recycleAdLoader2.adapter.submitList(recycleAdLoader2.items);
                return;
            case 6:
                InitTimeoutTask initTimeoutTask = (InitTimeoutTask) ht_start;
                // The pending timeout is cancelled first so it cannot fire again. Unlike the FenreRia
                // case, no flags are checked, so callbacks are always failed.
                initTimeoutTask.handler.removeCallbacks(initTimeoutTask.timeoutTask);
                initTimeoutTask.initializing = false;
                initTimeoutTask.initialized = false;
                Iterator<InitTimeoutTask.Callback> iterator2 = initTimeoutTask.callbacks.iterator();
                while (iterator2.hasNext()) {
                    InitTimeoutTask.Callback callback = iterator2.next();
                    callback.onError(new AdError2("IronSource init timeout!!!"));
                }
                initTimeoutTask.callbacks.clear();
                return;
            case 7:
                ((BannerView) ht_start).loadAd();
                return;
            case 8:
                ScrollImage.startScroll((ScrollImage) ht_start);
                return;
            default:
                hj.f_2 pool = (hj.f_2) ht_start;
                Executor executor = hj.f_2.g;
                Objects.requireNonNull(pool);
                while (true) {
                    long now = System.nanoTime();
                    long waitNanos;
                    // Evicts the entry idle the longest when over the limits, otherwise computes the next wait.
                    search: {
                        hj.e_2 longestIdle;
                        synchronized (pool) {
                            longestIdle = null;
                            // Starting at Long.MIN_VALUE makes the first idle entry always the
                            // longest so far.
                            long longestIdleDuration = Long.MIN_VALUE;
                            int idleCount = 0;
                            int inUseCount = 0;
                            for (hj.e_2 entry : pool.d) {
                                // Entries with a positive b(entry, now) count as in use and are
                                // never evicted.
                                if (pool.b(entry, now) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleDuration = now - entry.q;
                                if (idleDuration > longestIdleDuration) {
                                    longestIdle = entry;
                                    longestIdleDuration = idleDuration;
                                }
                            }
                            waitNanos = pool.b;
                            // If nothing is over the limits, it waits. With idle entries it waits
                            // until the oldest reaches pool.b; for example, pool.b = 300 s and
                            // oldest idle = 120 s gives a 180 s wait. With only in-use entries it
                            // waits a full pool.b. With an empty pool it clears pool.f and stops
                            // with -1.
                            if (longestIdleDuration < waitNanos && idleCount <= pool.a_5) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleDuration;
                                    break search;
                                }
                                if (inUseCount > 0) {
                                    break search;
                                }
                                pool.f = false;
                                waitNanos = -1L;
                                break search;
                            }
                            // The entry is removed under the lock, but fj.c_2.f runs after the
                            // lock is released. A wait of 0 then rescans immediately.
                            pool.d.remove(longestIdle);
                        }
                        fj.c_2.f(longestIdle.e);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) return;
                    if (waitNanos > 0L) {
                        // wait() takes millis plus nanos. For example, 2,500,000 ns becomes 2 ms
                        // and 500,000 ns, and the remainder always fits in an int. An interrupt
                        // simply reruns the scan.
                        long waitMillis = waitNanos / 1000000L;
                        long remainderNanos = waitNanos - 1000000L * waitMillis;
                        synchronized (pool) {
                            int nanos = (int) remainderNanos;
                            try {
                                pool.wait(waitMillis, nanos);
                            } catch (InterruptedException interruptedException) {
                            }
                        }
                    }
                }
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

    public MediationTask(ScrollImage scrollImage) {
        this.CR_HOLD = 8;
        this.HT_START = scrollImage;
    }

    public MediationTask(InitTimeoutTask mediationInitializer) {
        this.CR_HOLD = 6;
        this.HT_START = mediationInitializer;
    }

    public MediationTask(hj.f_2 pool) {
        this.CR_HOLD = 9;
        this.HT_START = pool;
    }

    public MediationTask(FenreRiaInitializer fenreRiaInitializer) {
        this.CR_HOLD = 1;
        this.HT_START = fenreRiaInitializer;
    }

    public MediationTask(ShowChildren showChildren) {
        this.CR_HOLD = 2;
        this.HT_START = showChildren;
    }

    public MediationTask(BannerView bannerView) {
        this.CR_HOLD = 7;
        this.HT_START = bannerView;
    }

    public MediationTask(ReadinessCheck readinessCheck) {
        this.CR_HOLD = 3;
        this.HT_START = readinessCheck;
    }

    public MediationTask(SubmitListTask submitListTask) {
        this.CR_HOLD = 5;
        this.HT_START = submitListTask;
    }

    public MediationTask(RecycleAdLoader recycleAdLoader) {
        this.CR_HOLD = 4;
        this.HT_START = recycleAdLoader;
    }
}

/*
 * Loads one native ad for a list adapter, resubmits the adapter's items once the ad arrives or
 * fails, and then repeats on a timer. startInit checks the items, the adapter's resumed flag,
 * AdGate and the ad id in config.message before calling loadAd, which requests an ad from
 * NativeAdLoader and keeps it in ad. Both load callbacks end in scheduleRefresh, which reposts
 * refreshTask on the main-thread handler after config.code seconds.
 */
package torrarix;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ad.video.AdError2;
import ads.Result;
import ads.Slot;
import ads.mediation2.NativeAdLoader;
import app.ads.api.BannerViewFactory;
import app.ads.callbacks.NativeLoadListener;
import app.mediation.MediationTask;
import adgate.AdGate;

import com.garterix.ads.mediation.inhouse.templates.recycler.ListAdAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the RecyclerView adapter so ad items can be rendered inside a list.
 *
 * @param <T>  data item type
 * @param <VH> RecyclerView.ViewHolder type
 */
public class RecycleAdLoader<T, VH extends RecyclerView.ViewHolder> implements ListAdHelper<T> {
    public final ArrayList<Slot> listeners = new ArrayList<>();
    public final ListAdAdapter<T, VH> adapter;
    public final AdError2 config;
    /**
     * Bound to the main looper, so the refresh task and posted resubmits run on the UI thread.
     */
    public final Handler handler;
    /**
     * Created once, so scheduleRefresh can cancel this same instance before reposting it.
     */
    public final Runnable refreshTask;
    public boolean initializing = false;
    public BannerViewFactory ad;
    public boolean autoRefresh = true;
    public List<T> items;
    public boolean adsEnabled;

    public RecycleAdLoader(ListAdAdapter<T, VH> adapter, AdError2 config) {
        this.adsEnabled = AdGate.isEnabled();
        this.handler = new Handler(Looper.getMainLooper());
        this.refreshTask = new MediationTask(this);
        this.adapter = adapter;
        this.config = config;
    }

    /**
     * Inserts each result's data at the index given by its code and skips negative codes; for
     * example, codes 0, -1, 1 place the first item at 0 and the third at 1, while a code larger
     * than the current size makes add throw IndexOutOfBoundsException.
     */
    public List<T> extractItems(List<Result<T>> results) {
        List<T> items1 = new ArrayList<>();
        for (int i = 0; i < results.size(); i++) {
            Result<T> result = results.get(i);
            int d = result.code;
            if (d > -1) {
                items1.add(d, result.data);
            }
        }
        return items1;
    }

    public boolean hasContent(Result<T> result) {
        return result.header != null;
    }


    public void startInit() {
        // Returns early while a load is in progress, when items is null or empty, or while the
        // adapter is not resumed; initializing is set before loading, so repeat calls stop here.
        if (this.initializing || items == null || items.size() == 0) return;
        if (!adapter.resumed) return;
        this.initializing = true;
        if (AdGate.isEnabled()) {
            final String adId = (String) this.config.message;
            if (!TextUtils.isEmpty(adId)) {
                this.adsEnabled = true;
                loadAd();
                return;
            }
        }
        // When AdGate is disabled or there is no ad id, ads are marked off and any previously
        // loaded ad is dropped.
        this.adsEnabled = false;
        ad = null;
    }

    public final void loadAd() {
        Log.d("Ads", new StringBuilder("Start Init Recycle Ad in ").append(this.adapter.getClass().getName()).toString());
        AdGate client = AdGate.instance;
        if (client == null) {
            // Requires AdGate.instance to be set; otherwise this throws before any ad request is
            // made.
            throw new IllegalStateException("Need attach TorraRix first.");
        }
        NativeAdLoader.load((Application) client.application, (String) this.config.message, new NativeLoadListener() {
            @Override
            public void onAdLoadFailed(@NonNull AdError2 adError) {
                RecycleAdLoader.this.adsEnabled = false;
                if (RecycleAdLoader.this.ad == null) {
                    // The items are resubmitted without the loading rows. The task is posted only
                    // while no ad has loaded yet.
                    RecycleAdLoader.this.handler.post(new MediationTask(new SubmitListTask(RecycleAdLoader.this)));
                }
                RecycleAdLoader.this.scheduleRefresh();
            }

            @Override
            public void onAdLoaded(@NonNull Object loaded) {
                BannerViewFactory bannerViewFactory = (BannerViewFactory) loaded;
                RecycleAdLoader.this.adsEnabled = false;
                RecycleAdLoader.this.ad = bannerViewFactory;
                RecycleAdLoader.this.adapter.submitList(RecycleAdLoader.this.items);
                RecycleAdLoader.this.scheduleRefresh();
            }
        });
    }

    public final void scheduleRefresh() {
        handler.removeCallbacks(refreshTask);
        // A non-positive config.code disables refreshing, and removeCallbacks above still cancels
        // any pending run, so at most one refresh is ever queued; a code of 30 posts after 30000
        // ms, and the long literal keeps the product out of int range.
        if (config.code > 0) {
            handler.postDelayed(refreshTask, config.code * 1000L);
        }
    }

    /** Resubmits the loader's items to its adapter. */
    public static final class SubmitListTask {
        public final RecycleAdLoader outer;

        public SubmitListTask(RecycleAdLoader outer) {
            this.outer = outer;
        }
    }
}

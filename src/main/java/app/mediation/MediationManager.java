/*
 * Loads the mediation ad config, initializes each ad network it lists, and keeps the config fresh.
 * The first InitListener posts a ConfigLoadTask to MediationConfig's worker handler.
 * onConfigLoaded then stores the result, starts a MediationAdapter per init parameter and tells
 * every queued listener whether a config is present. A single MediationTask on the main-looper
 * handler then rechecks every five minutes.
 */
package app.mediation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import ads.mediation.MediationAdapter;
import common.NetworkParams;
import config.AdConfigManager;
import mediation.config.ConfigLoadTask;
import mediation.config.MediationConfig;
import lifecycle.ActivityTracker;
import ads.network.AdConfig;
import ads.network.AdNetwork;
import ads.network.InitParam;
import ads.network.UnitGroup;

public class MediationManager implements MediationConfig.ConfigListener {
    public static MediationManager instance;
    public final AdConfigManager adConfigManager;
    public final Context context;
    public final ActivityTracker activityTracker;
    /**
     * Null until a load succeeds; isReady and findNetworkByName depend on it.
     */
    public AdConfig networkConfig;
    /**
     * Listeners waiting for the load in flight; they are answered and cleared in onConfigLoaded.
     */
    public final ArrayList<InitListener> pendingInitListeners = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True while a config load is in flight, not after one has finished; onConfigLoaded clears it
     * again when the result arrives.
     */
    public boolean initialized = false;
    /**
     * Created lazily and reused, so removeCallbacks can cancel the previous posting of the same
     * object.
     */
    public Runnable timeoutTask;

    public MediationManager(Context context) {
        super();
        this.context = context;
        this.adConfigManager = new AdConfigManager(context);
        this.activityTracker = new ActivityTracker((Application) context.getApplicationContext());
        // Registering this logging listener while nothing is loaded starts the first config load
        // from the constructor itself.
        this.addInitListener(new InitListener() {
            @Override
            public void onInitializeSuccess() {
                Log.w("MediationAd", "[MediationAd] onInitializeSuccess");
            }

            @Override
            public void onInitializeFail() {
                Log.w("MediationAd", "[MediationAd] onInitializeFail");
            }
        });

    }

    /**
     * Returns the first unit group whose id equals the argument, or null when no config is loaded
     * or no id matches.
     */
    public @Nullable UnitGroup findNetworkByName(String id) {
        if (this.isReady()) {
            AdConfig adConfig = this.networkConfig;
            for (UnitGroup unitGroup : adConfig.units) {
                if (unitGroup.id.equals(id)) {
                    return unitGroup;
                }
            }
        }
        return null;
    }


    @Override
    public void onConfigLoaded(AdConfig adConfig) {
        this.networkConfig = adConfig;
        this.initialized = false;
        Context context = null;
        // The first tracked activity still alive is used as the context for adapter
        // initialization; without one, the constructor's context is used.
        for (WeakReference<Activity> weakReference : activityTracker.activities) {
            if (weakReference.get() == null) continue;
            context = (Context) weakReference.get();
            break;
        }
        if (context == null) {
            context = this.context;
        }

        if (adConfig != null) {
            for (InitParam initParam : adConfig.initParams) {
                AdNetwork adNetwork = initParam.network;
                MediationAdapter adapter = adNetwork.createAdapter();
                // A network with no adapter is logged and skipped, and the remaining networks
                // still initialize.
                if (adapter == null) {
                    Log.w("MediationAd", "Can't find Adapter for init network = " + initParam.network);
                    continue;
                }
                adapter.initialize2(context, new NetworkParams(initParam.params), new NetworkInitCallback(this, adNetwork));
            }
        }
        // A null config fails every waiting listener; because the flag was cleared above, the next
        // addInitListener starts a fresh load.
        for (InitListener initListener : this.pendingInitListeners) {
            if (this.isReady()) {
                initListener.onInitializeSuccess();
                continue;
            }
            initListener.onInitializeFail();
        }
        this.pendingInitListeners.clear();

        // The refresh check is scheduled even when the load failed, so MediationTask tries again
        // later.
        this.scheduleTimeout(300_000L);
    }


    /**
     * Three cases: a load already in flight queues the listener; a loaded config answers success
     * at once; otherwise the listener is queued and a kind-0 load is posted.
     */
    public void addInitListener(@NonNull InitListener initListener) {
        if (this.initialized) {
            this.pendingInitListeners.add(initListener);
            return;
        }
        if (this.isReady()) {
            initListener.onInitializeSuccess();
            return;
        }
        this.initialized = true;
        this.pendingInitListeners.add(initListener);

        MediationConfig.workerHandler.post(new ConfigLoadTask(this.context, this, 0));
    }

    public boolean isReady() {
        return this.networkConfig != null;
    }


    public final void scheduleTimeout(long delay) {
        if (this.timeoutTask == null) {
            this.timeoutTask = new MediationTask(this);
        }
        // Removing first keeps at most one check pending, and each call restarts the delay.
        this.handler.removeCallbacks(this.timeoutTask);
        this.handler.postDelayed(this.timeoutTask, delay);
    }

    public interface InitListener {

        public void onInitializeSuccess();

        public void onInitializeFail();
    }

}

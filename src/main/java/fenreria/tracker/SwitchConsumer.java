package fenreria.tracker;

import android.app.Application;

import app.ads.CustomTabsHelper;
import io.reactivex.functions.Consumer;

/**
 * One consumer for the SDK start-up's reactive callbacks. The constructor fixes type, and accept
 * casts target and value to the types that constructor implies. (The loaders' timeout ticks are
 * LoaderTimeoutConsumer.)
 */
public final class SwitchConsumer implements Consumer<Object> {
    public final int type;
    public final Object target;

    public SwitchConsumer(Initializer target) {
        this.type = 0;
        this.target = target;
    }


    public SwitchConsumer(AdInitManager target) {
        this.type = 1;
        this.target = target;
    }


    @Override
    public final void accept(Object value) {

        // the constructor used decides how the target and value are handled
        switch (type) {
            // Any emission starts initialization, whatever the Boolean holds.
            case 0: {
                Initializer cb = (Initializer) target;
                Boolean enabled = (Boolean) value;
                Application application = cb.application;
                // The custom tabs helper is created once per process.
                if (CustomTabsHelper.instance == null) {
                    CustomTabsHelper.instance =
                            new CustomTabsHelper(application);
                }
                // AdLifecycleListener and AdsSdk.scheduleRetry check started before retrying.
                cb.started = true;
                cb.loader.requestInit();
                break;
            }

            case 1: {
                AdInitManager cb = (AdInitManager) target;
                Long l = (Long) value;
                // A null retryDisposable marks the retry as fired, which scheduleRetry requires
                // before it posts another.
                cb.retryDisposable = null;
                cb.requestInit();
                break;
            }

        }
    }

}

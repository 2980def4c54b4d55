/*
 * Hands an AdConfig, which is null when no source gave parseable text, to a ConfigListener;
 * ConfigLoadTask posts it through MediationConfig.mainHandler so onConfigLoaded runs on the main
 * thread.
 */
package mediation.config;

import ads.network.AdConfig;

public final class ConfigResultTask implements Runnable {
    /**
     * Copied from ConfigLoadTask: 0 after a full load, 1 after a server-only refresh.
     */
    public final int mode;
    public final MediationConfig.ConfigListener callback;
    public final AdConfig config;

    public ConfigResultTask(MediationConfig.ConfigListener callback, AdConfig config, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.config = config;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                callback.onConfigLoaded(config);
                return;
            default:
                callback.onConfigLoaded(config);
                return;
        }
    }
}

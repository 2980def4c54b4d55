/*
 * Receives a config reloaded in the background. When the config has an html URL, it is stored in
 * the manager's map under that URL and the OfflineManager is told that configs are ready;
 * otherwise the failure is logged with the key.
 */
package app.ads;

import io.reactivex.functions.Consumer;

import android.text.TextUtils;
import android.util.Log;

public class ConfigUpdateConsumer implements Consumer<OfflineConfig> {
    public final OfflineConfigManager manager;
    public final String key;

    public ConfigUpdateConsumer(OfflineConfigManager manager, String configKey) {
        this.manager = manager;
        key = configKey;
    }

    @Override
    public void accept(OfflineConfig config) {
        if (!TextUtils.isEmpty(config.getHtmlUrl())) {
            manager.configs.put(config.getHtmlUrl(), config);
            OfflineConfigManager.ConfigListener listener = manager.listener;
            if (listener != null) {
                // The listener is cast to OfflineManager.ConfigReadyListener, so any other
                // ConfigListener implementation would throw ClassCastException here.
                OfflineManager offlineManager = ((OfflineManager.ConfigReadyListener) listener).offlineManager;
                offlineManager.configsReady = true;
                // onConfigsReady runs only while OfflineManager is waiting. Otherwise the
                // configsReady flag alone records readiness for later.
                if (offlineManager.waitingForConfigs) {
                    offlineManager.onConfigsReady();
                }
            }
        } else {
            Log.e("OfflineConfigManager", "asyncUpdateConfig fail: " + key);
        }
    }
}

package app.ads;

import java.io.File;

import app.reactive.operators.CreateObservable;

/**
 * Emits the cached offline config for cacheKey, if one can be read, then completes.
 */
public class CacheFileFetcher implements reactive.OnSubscribe<OfflineConfig> {

    public final OfflineConfigManager owner;
    public final String cacheKey;

    @Override
    public void fetch(reactive.Emitter<OfflineConfig> emitter) {
        OfflineConfigStore store = owner.store;
        File cacheFile = store.getConfigFile(cacheKey);
        // A missing file or an unreadable config emits nothing, but the emitter is still
        // completed.
        OfflineConfig config = cacheFile == null ? null : store.readConfig(cacheFile);
        if (config != null) {
            ((CreateObservable.CreateEmitter) emitter).onSuccess(config);
        }
        ((CreateObservable.CreateEmitter) emitter).complete();
    }

    public CacheFileFetcher(OfflineConfigManager owner, String cacheKey) {
        this.owner = owner;
        this.cacheKey = cacheKey;
    }
}

/*
 * Reads a cached OfflineConfig for cacheKey from the owner's store on subscription, emits it once
 * and then completes. If the store has no file for the key, or readConfig yields null, the
 * observable completes without emitting anything.
 */
package app.ads;

import java.io.File;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CacheFileFetcher implements ObservableOnSubscribe<OfflineConfig> {

    public final OfflineConfigManager owner;
    public final String cacheKey;

    @Override
    public void subscribe(ObservableEmitter<OfflineConfig> emitter) {
        OfflineConfigStore store = owner.store;
        File cacheFile = store.getConfigFile(cacheKey);
        OfflineConfig config = cacheFile == null ? null : store.readConfig(cacheFile);
        if (config != null) {
            emitter.onNext(config);
        }
        emitter.onComplete();
    }

    public CacheFileFetcher(OfflineConfigManager owner, String cacheKey) {
        this.owner = owner;
        this.cacheKey = cacheKey;
    }
}

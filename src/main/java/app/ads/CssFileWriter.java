/*
 * On subscribe, records the held string as the URL of a new asset config in the owner's cache,
 * then emits that same string once and completes.
 */
package app.ads;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class CssFileWriter implements ObservableOnSubscribe<String> {
    public final StringTaskMapper owner;
    public final String content;

    public CssFileWriter(StringTaskMapper owner, String content) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) {
        OfflineConfig.AssetConfig assetConfig = new OfflineConfig.AssetConfig();
        assetConfig.setUrl(this.content);
        // The cache gets the entry before emission, so downstream sees the value only after it is
        // registered.
        owner.loader.cache.addResource(assetConfig);
        String content = this.content;
        emitter.onNext(content);
        emitter.onComplete();
    }
}

package app.ads;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Records one fetched resource of a prefetched page ([url, local path, null when it failed]) in the
 * page's config, then passes it on.
 */
public class ArrayLoader implements ObservableOnSubscribe<String[]> {
    public final ArrayFlatMapper owner;
    public final String[] data;

    public ArrayLoader(ArrayFlatMapper owner, String[] data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public void subscribe(ObservableEmitter<String[]> emitter) {
        owner.loader.cache.updateResource(data[0], data[1], System.currentTimeMillis());
        emitter.onNext(data);
        emitter.onComplete();
    }
}

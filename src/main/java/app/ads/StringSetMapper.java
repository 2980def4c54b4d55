/*
 * Turns a byte array into an Observable that emits, one by one, the resource URLs that
 * WebResourceCache.collectResourceUrls finds for the key and names.
 */
package app.ads;

import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class StringSetMapper implements Function {

    public final String cacheKey;
    public final String[] names;

    public StringSetMapper(String cacheKey, String[] names) {
        this.cacheKey = cacheKey;
        this.names = names;
    }

    @Override
    public Object apply(Object o) {
        // The input must be a byte[]; any other type throws ClassCastException.
        byte[] data = (byte[]) o;
        Set<String> set = WebResourceCache.collectResourceUrls(cacheKey, data, names);
        set.toString();
        Thread.currentThread().getName();
        return Observable.fromArray(set.toArray(new String[0]));
    }
}

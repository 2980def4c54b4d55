/*
 * RxJava function that turns each URL into an observable running a ResourceLoader on the io
 * scheduler, so URLs load concurrently against one shared WebResourceCache.
 */
package app.ads;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ResourceMapper implements Function
{
    public final WebResourceCache loader;
    
    @Override
    public Object apply(Object o) {
        String url = (String) o;
        return Observable.create(new ResourceLoader(this, url))
            .subscribeOn(Schedulers.io());
    }

    public ResourceMapper(WebResourceCache cache) {
        this.loader = cache;
    }
}

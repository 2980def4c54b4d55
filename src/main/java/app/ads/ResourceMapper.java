package app.ads;

import app.common.AppSchedulers;
import app.functional.Function;
import app.reactive.operators.CreateObservable;

public class ResourceMapper implements Function
{
    public final WebResourceCache loader;
    
    @Override
    public Object apply(Object o) {
        String url = (String) o;
        return new CreateObservable<>(new ResourceLoader(this, url))
            .subscribeOn(AppSchedulers.io());
    }

    public ResourceMapper(WebResourceCache cache) {
        this.loader = cache;
    }
}

package app.ads;

import app.reactive.operators.CreateObservable;
import app.rx.scheduler.Schedulers;

public class StringTaskMapper implements app.functional.Function {
    public final WebResourceCache loader;

    public StringTaskMapper(WebResourceCache webResourceCache) {
        loader = webResourceCache;
    }

    /**
     * Input must be a String. Each one becomes a CssFileWriter-backed observable delivered on
     * Schedulers.getScheduler().
     */
    @Override
    public Object apply(Object obj) {
        String str = (String) obj;
        CssFileWriter cssFileWriter = new CssFileWriter(this, str);
        return new CreateObservable<>(cssFileWriter).observeOn(Schedulers.getScheduler());
    }
}

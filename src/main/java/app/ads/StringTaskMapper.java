/*
 * Maps each incoming string to an Observable built from a CssFileWriter that holds this mapper and
 * the string.
 */
package app.ads;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import app.rx.scheduler.Schedulers;

public class StringTaskMapper implements Function {
    public final WebResourceCache loader;

    public StringTaskMapper(WebResourceCache webResourceCache) {
        loader = webResourceCache;
    }

    @Override
    public Object apply(Object obj) {
        // An input that is not a String fails with ClassCastException.
        String str = (String) obj;
        CssFileWriter cssFileWriter = new CssFileWriter(this, str);
        return Observable.create(cssFileWriter).observeOn(Schedulers.getScheduler());
    }
}

/*
 * Maps each incoming string array to an observable built by ArrayLoader from this mapper and that
 * array, with its emissions moved onto the scheduler from Schedulers.getScheduler().
 */
package app.ads;

import app.rx.scheduler.Schedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ArrayFlatMapper implements Function {
    public final WebResourceCache loader;

    public ArrayFlatMapper(WebResourceCache loader) {
        this.loader = loader;
    }

    @Override
    public Object apply(Object arr) {
        String[] dataArr = (String[]) arr;
        ArrayLoader loader = new ArrayLoader(this, dataArr);
        return Observable.create(loader).observeOn(Schedulers.getScheduler());
    }
}

package app.ads;

import app.functional.ThrowingFunction;
import app.rx.scheduler.Schedulers;
import app.reactive.operators.CreateObservable;

public class ArrayFlatMapper implements ThrowingFunction {
    public final WebResourceCache loader;

    public ArrayFlatMapper(WebResourceCache loader) {
        this.loader = loader;
    }

    /**
     * Input must be a String[]; ArrayLoader drives the observable and emissions arrive on the
     * scheduler from Schedulers.getScheduler().
     */
    @Override
    public Object apply(Object arr) {
        String[] dataArr = (String[]) arr;
        ArrayLoader loader = new ArrayLoader(this, dataArr);
        return new CreateObservable<>(loader).observeOn(Schedulers.getScheduler());
    }
}

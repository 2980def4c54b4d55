package app.reactive.operators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

    /**
     * Abstract base class for observables that have an input source.
     *
     * @param <T> the input value type
     * @param <U> the output value type
     */
    public abstract class AbstractSourceObservable<T, U> extends Observable<U> {
        /**
         * The upstream source of signals.
         */
        public final ObservableSource<T> source;

        /**
         * The source is final, so every subscription goes to the same upstream.
         */
        public AbstractSourceObservable(ObservableSource<T> source) {
            this.source = source;
        }
    }

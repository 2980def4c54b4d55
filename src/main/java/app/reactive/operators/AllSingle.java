/*
 * Single version of the predicate-match operator. It subscribes an AllSingleObserver to the
 * Observable source and delivers one Boolean through onSuccess. The observer follows the same
 * done-flag protocol as AllObserver: the first match, completion or error wins, and anything later
 * is dropped or sent to RxJavaPlugins. getTypedSource exposes the same check as an AllObservable
 * for callers that need an Observable.
 */
package app.reactive.operators;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import queue.TypedProvider;

/**
 * Single counterpart of {@link AllObservable}: succeeds with true on the first
 * item that passes the predicate, or with false when the source completes.
 */
public final class AllSingle<T> extends Single<Boolean> implements TypedProvider<Boolean> {

    public final ObservableSource<T> source;
    public final Predicate<? super T> predicate;

    public AllSingle(ObservableSource<T> source,
            Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Observable<Boolean> getTypedSource() {
        return new AllObservable<T>(source, predicate);
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        // Subscribes directly to the Observable source, without creating an intermediate
        // AllObservable.
        source.subscribe(new AllSingleObserver<T>(observer, predicate));
    }

    public static final class AllSingleObserver<T> implements Observer<T>, Disposable {

        public final SingleObserver<? super Boolean> downstream;
        public final Predicate<? super T> predicate;

        public Disposable upstream;

        public boolean done;

        public AllSingleObserver(SingleObserver<? super Boolean> downstream,
                Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate refuses a repeated onSubscribe and keeps the first upstream.
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // throwIfFatal rethrows fatal JVM errors; any other failure disposes the upstream
                // and fails the single.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }

            if (b) {
                // A Single has no onComplete, so onSuccess alone terminates it, and done keeps a
                // later upstream completion from calling onSuccess again.
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            // An empty or non-matching source ends here with false; for example, items 1, 3 and 5
            // under an is-even predicate give false.
            if (!done) {
                done = true;

                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error after onSuccess goes to RxJavaPlugins.onError, since the single has already
            // terminated.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }
    }
}

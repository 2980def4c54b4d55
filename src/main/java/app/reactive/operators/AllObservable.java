/*
 * Operator that answers whether any upstream item satisfies a predicate, as one Boolean followed
 * by completion. subscribeActual wraps the downstream in an AllObserver. That observer tests each
 * item, stops the upstream on the first match, and otherwise emits false when the upstream
 * completes. The done flag makes the first outcome final, so later items are ignored and later
 * errors are routed to RxJavaPlugins.
 */
package app.reactive.operators;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
     * Emits true as soon as an item passes the predicate, or false if the source
     * completes without such an item.
     */
    public final class AllObservable<T> extends AbstractSourceObservable<T, Boolean> {
        public final Predicate<? super T> predicate;

        public AllObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
            super(source);
            this.predicate = predicate;
        }

        @Override
        public void subscribeActual(Observer<? super Boolean> observer) {
            source.subscribe(new AllObserver<T>(observer, predicate));
        }

        public static final class AllObserver<T> implements Observer<T>, Disposable {
            public final Observer<? super Boolean> downstream;
            public final Predicate<? super T> predicate;

            public Disposable upstream;

            /**
             * Set on the first match, completion or error; once it is set, onNext returns at once.
             */
            public boolean done;

            public AllObserver(Observer<? super Boolean> downstream, Predicate<? super T> predicate) {
                this.downstream = downstream;
                this.predicate = predicate;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // validate refuses a second onSubscribe and disposes the new Disposable, so
                // upstream is assigned only once.
                if (DisposableHelper.validate(this.upstream, d)) {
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

                // A throwing predicate disposes the upstream before the error is signalled, so no
                // more items arrive; throwIfFatal rethrows fatal errors instead.
                try {
                    b = predicate.test(t);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    upstream.dispose();
                    onError(e);
                    return;
                }

                if (b) {
                    // done is set before disposing and emitting, so any item or terminal signal
                    // that arrives after the match is ignored.
                    done = true;
                    upstream.dispose();
                    downstream.onNext(true);
                    downstream.onComplete();
                }
            }

            @Override
            public boolean isDisposed() {
                // Delegates to the upstream, so it reflects disposal after a match as well as
                // disposal by the downstream.
                return upstream.isDisposed();
            }

            @Override
            public void dispose() {
                upstream.dispose();
            }

            @Override
            public void onComplete() {
                // Completion with no matching item, including an empty source, yields false.
                if (!done) {
                    done = true;

                    downstream.onNext(false);
                    downstream.onComplete();
                }
            }

            @Override
            public void onError(Throwable t) {
                // An error after the result has been emitted goes to RxJavaPlugins.onError, since
                // downstream has already terminated.
                if (done) {
                    RxJavaPlugins.onError(t);
                    return;
                }
                done = true;
                downstream.onError(t);
            }
        }
    }

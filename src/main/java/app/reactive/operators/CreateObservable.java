package app.reactive.operators;

import app.ads.AppLockItemFinder;
import streams.Observable;
import streams.ObservableEmitter;
import streams.ObservableOnSubscribe;
import streams.Observer;
import disposables.Disposable;
import java.util.concurrent.atomic.AtomicReference;
import helpers.DisposableHelper;
import plugins.RxPlugins;

/**
 * Observable whose items are pushed by a callback through a CreateEmitter.
 */
public final class CreateObservable<T> extends Observable<T> {

        public final ObservableOnSubscribe<T> source;

        public CreateObservable(ObservableOnSubscribe<T> source) {
            this.source = source;
        }

        @Override
        public void subscribeActual(Observer<? super T> observer) {
            CreateEmitter<T> parent = new CreateEmitter<T>(observer);
            // onSubscribe runs before the callback so downstream can dispose before any emission.
            observer.onSubscribe(parent);

            // An exception from the callback becomes onError, or goes to RxPlugins if the emitter
            // was already disposed.
            try {
                source.subscribe(parent);
            } catch (Throwable ex) {
                AppLockItemFinder.throwIfFatal(ex);
                parent.onError(ex);
            }
        }

        /**
         * The AtomicReference holds the disposed state; once set, items and completion are dropped
         * and errors go to RxPlugins.
         */
        public static final class CreateEmitter<T>
        extends AtomicReference<Disposable>
        implements ObservableEmitter<T>, Disposable {

            public final Observer<? super T> downstream;

            public CreateEmitter(Observer<? super T> downstream) {
                this.downstream = downstream;
            }

            @Override
            public void onNext(T t) {
                // A null item becomes an NPE error that ends the stream.
                if (t == null) {
                    onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                    return;
                }

                if (!isDisposed()) {
                    downstream.onNext(t);
                }
            }

            public void onError(Throwable t) {
                if (!isDisposed()) {
                    // dispose in finally ends the emitter even if downstream throws, so a second
                    // terminal signal is never delivered.
                    try {
                        downstream.onError(t);
                    } finally {
                        dispose();
                    }
                } else {
                    RxPlugins.onError(t);
                }
            }

            public void onComplete() {
                // Completion after dispose is dropped silently.
                if (!isDisposed()) {
                    try {
                        downstream.onComplete();
                    } finally {
                        dispose();
                    }
                }
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }

            @Override
            public String toString() {
                return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
            }
        }
    }

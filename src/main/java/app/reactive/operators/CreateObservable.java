/*
 * Builds an Observable from an ObservableOnSubscribe callback. Each subscription creates a
 * CreateEmitter, hands it to the observer through onSubscribe, and then runs the callback with it.
 * The callback pushes items and a terminal event through the emitter. The emitter's disposed state
 * gates every emission: after disposal or a terminal event nothing more reaches the observer. A
 * resource registered with setDisposable or setCancellable is released when the emitter is
 * disposed.
 */
package app.reactive.operators;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.internal.disposables.CancellableDisposable;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class CreateObservable<T> extends Observable<T> {

        public final ObservableOnSubscribe<T> source;

        public CreateObservable(ObservableOnSubscribe<T> source) {
            this.source = source;
        }

        @Override
        public void subscribeActual(Observer<? super T> observer) {
            CreateEmitter<T> parent = new CreateEmitter<T>(observer);
            // The observer receives the emitter as its Disposable before the callback runs, so it
            // can dispose before the first item.
            observer.onSubscribe(parent);

            // An exception from the callback becomes onError, or goes to RxJavaPlugins if the emitter
            // was already disposed.
            try {
                source.subscribe(parent);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                parent.onError(ex);
            }
        }

        /**
         * The AtomicReference holds the disposed state; once set, items and completion are dropped
         * and errors go to RxJavaPlugins.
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
                // A null item is turned into an error instead of being delivered.
                if (t == null) {
                    onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                    return;
                }

                // Items sent after disposal or a terminal event are silently dropped.
                if (!isDisposed()) {
                    downstream.onNext(t);
                }
            }

            public void onError(Throwable t) {
                if (!isDisposed()) {
                    // dispose runs in finally, so the emitter and its resource are released even
                    // if the observer's onError throws.
                    try {
                        downstream.onError(t);
                    } finally {
                        dispose();
                    }
                } else {
                    RxJavaPlugins.onError(t);
                }
            }

            public void onComplete() {
                // A completion after disposal is ignored, whereas a late error goes to
                // RxJavaPlugins.
                if (!isDisposed()) {
                    try {
                        downstream.onComplete();
                    } finally {
                        dispose();
                    }
                }
            }

            @Override
            public boolean tryOnError(Throwable t) {
                // Lets a callback report an error without reaching the global error handler when
                // the emitter is already disposed.
                if (isDisposed()) {
                    return false;
                }
                onError(t);
                return true;
            }

            @Override
            public void setDisposable(Disposable d) {
                // set disposes any resource registered earlier, and if the emitter is already
                // disposed, it disposes the new one immediately.
                DisposableHelper.set(this, d);
            }

            @Override
            public void setCancellable(Cancellable c) {
                // The Cancellable is wrapped so that it runs when the emitter is disposed.
                setDisposable(new CancellableDisposable(c));
            }

            /**
             * Emissions are not serialized: the emitter is used from one thread.
             */
            @Override
            public ObservableEmitter<T> serialize() {
                return this;
            }

            @Override
            public void dispose() {
                // Marks the reference as disposed and disposes whatever resource it held.
                DisposableHelper.dispose(this);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }

            @Override
            public String toString() {
                // The bracketed part comes from AtomicReference.toString, which shows the held
                // Disposable.
                return String.format("%s{%s}", CreateEmitter.class.getSimpleName(), super.toString());
            }
        }
    }

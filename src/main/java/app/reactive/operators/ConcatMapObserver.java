/*
 * Maps each upstream item to an inner ObservableSource and relays the inner sources one after
 * another without overlap. Items wait in a queue. drain, guarded by the AtomicInteger work
 * counter, polls the next item only when no inner source is active and subscribes the shared
 * ConcatMapInner to it. When that inner completes, it clears active and calls drain again. Errors
 * from the upstream, the mapper or inner sources collect in errors and end the stream at once, or,
 * with delayErrors, only after the queue runs dry. An upstream that supports fusion lets drain
 * poll its queue directly.
 */
package app.reactive.operators;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.fuseable.SimpleQueue;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The inherited int counts pending drain requests, so only one thread runs the drain loop at a
 * time.
 */
public final class ConcatMapObserver<T, R>
            extends AtomicInteger
            implements Observer<T>, Disposable {
        public final Observer<? super R> downstream;
        public final Function<? super T, ? extends ObservableSource<? extends R>> mapper;
        /**
         * A single inner observer is reused for every inner source, which works because at most
         * one is subscribed at a time.
         */
        public final ConcatMapInner<R> inner;
        public final int prefetch;
        public final boolean delayErrors;

        public SimpleQueue<T> queue;

        public Disposable upstream;

        /**
         * True while an inner source is running; drain does not poll a new item until the inner
         * clears it.
         */
        public volatile boolean active;
        public volatile boolean cancelled;
        /**
         * Set when the upstream terminates; together with an empty queue it lets drain finish the
         * stream.
         */
        public volatile boolean done;

        /**
         * Collects errors from every source; terminate hands back the combined error once.
         */
        public final AtomicThrowable errors;

        /**
         * 0 means the own SpscLinkedArrayQueue fed by onNext; 1 or 2 means the upstream's queue is read
         * directly.
         */
        public int sourceMode;
        
        
        /**
         * Construct a ConcatMapObserver with the given downstream and mapper.
         *
         * @param downstream the downstream consumer of events
         * @param mapper the mapper from values to observables
         * @param prefetch the capacity hint of the queue for upstream values
         * @param delayErrors should the errors delayed?
         */
        public ConcatMapObserver(Observer<? super R> downstream,
                Function<? super T, ? extends ObservableSource<? extends R>> mapper, int prefetch,
                        boolean delayErrors) {
            this.downstream = downstream;
            this.mapper = mapper;
            this.prefetch = prefetch;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.inner = new ConcatMapInner<R>(downstream, this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                this.upstream = d;
                if (d instanceof QueueDisposable) {
                    @SuppressWarnings("unchecked")
                    QueueDisposable<T> qd = (QueueDisposable<T>) d;

                    // Mode 1: the source's queue is already complete; mode 2: values arrive via onNext.
                    int m = qd.requestFusion(QueueDisposable.ANY);
                    // In this mode every item is already queued, so done is set and drain runs
                    // right away.
                    if (m == 1) {
                        sourceMode = m;
                        queue = qd;
                        done = true;

                        downstream.onSubscribe(this);

                        drain();
                        return;
                    }
                    if (m == 2) {
                        sourceMode = m;
                        queue = qd;

                        downstream.onSubscribe(this);

                        return;
                    }
                }

                // Holds items waiting for the current inner source to finish, growing in chunks of prefetch.
                queue = new SpscLinkedArrayQueue<T>(prefetch);

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // In fused modes the item already sits in the upstream queue, so onNext only triggers
            // drain.
            if (sourceMode == 0) {
                queue.offer(t);
            }
            drain();
        }

        @Override
        public void onError(Throwable e) {
            // When addThrowable refuses the error, it goes to RxJavaPlugins.onError instead of
            // downstream.
            if (ExceptionHelper.addThrowable(errors, e)) {
                done = true;
                drain();
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void dispose() {
            // cancelled is set first, so a drain loop on another thread sees it and clears the
            // queue.
            cancelled = true;
            upstream.dispose();
            DisposableHelper.dispose(inner);
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        public void drain() {
            // Work-in-progress guard: a caller that finds the counter nonzero only increments it
            // and leaves, and the thread already draining loops again on its behalf.
            if (getAndIncrement() != 0) {
                return;
            }

            final Observer<? super R> observer = this.downstream;
            final SimpleQueue<T> queue = this.queue;
            final AtomicThrowable errors = this.errors;

            for (;;) {

                // Polling waits while an inner source is active, which keeps inner outputs in
                // upstream order.
                if (!active) {

                    if (cancelled) {
                        queue.clear();
                        return;
                    }
                    // Without delayErrors, the first recorded error ends the stream even though
                    // items remain queued.
                    if (!delayErrors && errors.get() != null) {
                        queue.clear();
                        cancelled = true;
                        observer.onError(ExceptionHelper.terminate(errors));
                        return;
                    }

                    // done is read before polling: if it was true and the poll then finds nothing,
                    // no further items can arrive.
                    boolean d = done;
                    T item;

                    try {
                        item = queue.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        cancelled = true;
                        upstream.dispose();
                        ExceptionHelper.addThrowable(errors, ex);
                        observer.onError(ExceptionHelper.terminate(errors));
                        return;
                    }

                    boolean empty = item == null;

                    // Normal end: the upstream has finished and the queue is empty; with
                    // delayErrors, this is where collected errors surface.
                    if (d && empty) {
                        cancelled = true;
                        Throwable ex = ExceptionHelper.terminate(errors);
                        if (ex != null) {
                            observer.onError(ex);
                        } else {
                            observer.onComplete();
                        }
                        return;
                    }

                    if (!empty) {

                        ObservableSource<? extends R> o;

                        try {
                            Object mapped = mapper.apply(item);

                            // A null source becomes a NullPointerException and is handled like a
                            // mapper failure.
                            Objects.requireNonNull(mapped, "The mapper returned a null ObservableSource");
                            o = (ObservableSource<? extends R>)mapped;
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            cancelled = true;
                            upstream.dispose();
                            queue.clear();
                            ExceptionHelper.addThrowable(errors, ex);
                            observer.onError(ExceptionHelper.terminate(errors));
                            return;
                        }

                        // A Callable source holds at most one value, so it is read inline without
                        // subscribing, and null counts as an empty source.
                        if (o instanceof Callable) {
                            R v;

                            try {
                                v = ((Callable<R>)o).call();
                            } catch (Throwable ex) {
                                Exceptions.throwIfFatal(ex);
                                ExceptionHelper.addThrowable(errors, ex);
                                // The error is stored and the loop continues; without delayErrors,
                                // the next pass emits it.
                                continue;
                            }

                            if (v == null) {
                                continue;
                            }

                            if (cancelled) {
                                continue;
                            }

                            observer.onNext(v);
                            continue;
                        }

                        // active is set before subscribing because the inner may complete
                        // synchronously and call drain, which then only bumps the counter.
                        active = true;

                        o.subscribe(inner);
                        
                    }
                }
                
                // Each pass consumes one request: if two onNext calls arrived during a pass, the
                // counter is 3, and the loop runs two more passes before reaching 0.
                if (decrementAndGet() == 0) {
                    break;
                }
            }
        }

        /**
         * Forwards the current inner source's values downstream; the AtomicReference holds that
         * source's Disposable so that dispose can cut it off.
         */
        public static final class ConcatMapInner<R>
        extends AtomicReference<Disposable>
        implements Observer<R> {

            public final Observer<? super R> downstream;
            public final ConcatMapObserver<?, R> parent;

            public ConcatMapInner(Observer<? super R> downstream, ConcatMapObserver<?, R> parent) {
                this.downstream = downstream;
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                // replace swaps in the new inner's Disposable without disposing the previous one;
                // if the holder is already disposed, the new one is disposed at once.
                DisposableHelper.replace(this, d);
            }

            @Override
            public void onNext(R t) {
                // Values pass straight through because only one inner source runs at a time, so
                // they stay in order.
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                ConcatMapObserver<?, R> p = parent;
                if (ExceptionHelper.addThrowable(p.errors, t)) {
                    // Without delayErrors, the upstream is disposed so that no more items are
                    // mapped, and drain then emits the error.
                    if (!p.delayErrors) {
                        p.upstream.dispose();
                    }
                    p.active = false;
                    p.drain();
                } else {
                    RxJavaPlugins.onError(t);
                }
            }

            @Override
            public void onComplete() {
                ConcatMapObserver<?, R> p = parent;
                // Clearing active before drain lets drain map the next queued item or finish the
                // stream.
                p.active = false;
                p.drain();
            }
        }
    }

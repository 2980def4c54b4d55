/*
 * Interface for receiving stream events: each item, the Disposable handle, completion, or an
 * error.
 */
package app.observer;

import io.reactivex.disposables.Disposable;

public interface Observer2<T> {
    void onNext(T data);
    void onSubscribe(Disposable disposable);
    void onComplete();
    void onError(Throwable error);
}

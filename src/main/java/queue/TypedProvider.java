/*
 * Exposes this object's items as a typed RxJava Observable.
 */
package queue;

import io.reactivex.Observable;

public interface TypedProvider<T> {
    Observable<T> getTypedSource();
}

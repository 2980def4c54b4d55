/*
 * Exposes an RxJava ObservableSource for this object's items.
 */
package queue;

import io.reactivex.ObservableSource;

public interface SourceProvider<T> {
    ObservableSource<T> getSource();
}

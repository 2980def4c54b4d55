/*
 * An indexed queue that can also be disposed like an Rx resource.
 */
package queue;

import io.reactivex.disposables.Disposable;

public interface IndexedQueueSource<T> extends IndexedQueue<T>, Disposable {
}

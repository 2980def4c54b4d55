/*
 * Combines an indexed queue with a Reactive Streams subscription's request and cancel.
 */
package queue;

import org.reactivestreams.Subscription;

public interface ClosableIndexedQueue<T> extends IndexedQueue<T>, Subscription {
}

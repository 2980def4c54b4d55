package queue;

import observer.LifecycleObserver;

/**
 * An IndexedQueue that also takes lifecycle notifications as a LifecycleObserver.
 */
public interface ClosableIndexedQueue<T> extends IndexedQueue<T>, LifecycleObserver {
}

package queue;

import stream.Source;

/**
 * A Source that can also check single items through test.
 */
public interface FilterQueue<T> extends Source<T> {
    boolean test(T t);
}

/*
 * A Flowable subscriber that also offers a predicate test on items.
 */
package queue;

import io.reactivex.FlowableSubscriber;

public interface FilterQueue<T> extends FlowableSubscriber<T> {
    boolean test(T t);
}

/*
 * Exposes a Reactive Streams Publisher as this object's pollable source.
 */
package queue;

import org.reactivestreams.Publisher;

public interface PollableProvider<T> {
    Publisher<T> getPollableSource();
}

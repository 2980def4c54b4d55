package queue;

import stream.PollableItemSource;

public interface PollableProvider<T> {
    /**
     * Supplies a PollableItemSource. Whether each call returns a new one is left to
     * implementations.
     */
    PollableItemSource<T> getPollableSource();
}

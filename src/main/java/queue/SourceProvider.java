package queue;

import stream.ItemSource;

public interface SourceProvider<T> {
    /**
     * Supplies an ItemSource. Whether each call returns a new one is left to implementations.
     */
    ItemSource<T> getSource();
}

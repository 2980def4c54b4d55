/*
 * A queue that also reports a capacity for a given index.
 */
package queue;

public interface IndexedQueue<T> extends Queue<T> {

    int capacityOf(int index);

}

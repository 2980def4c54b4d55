/*
 * Minimal queue contract: clear, emptiness check, offer, and a poll that may throw.
 */
package queue;

public interface Queue<T> {

    void clear();

    boolean isEmpty();

    boolean offer(T t);

    T poll() throws Exception;

}

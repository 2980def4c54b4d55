/*
 * A queue whose poll declares no checked exception, unlike the base contract.
 */
package queue;

public interface PollableQueue<T> extends Queue<T> {

    @Override
    T poll();

}

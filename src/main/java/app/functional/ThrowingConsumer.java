/*
 * Consumer of one value whose accept may throw any exception.
 */
package app.functional;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}

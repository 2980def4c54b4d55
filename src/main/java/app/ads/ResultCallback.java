/*
 * Generic callback: one method receives a result value, the other signals failure without details.
 */
package app.ads;

public interface ResultCallback<T> {
    void onResult(T result);
    void onError();
}

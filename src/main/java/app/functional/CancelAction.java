/*
 * Single-method callback for cancelling work; cancel() may throw any exception.
 */
package app.functional;

public interface CancelAction {
    void cancel() throws Exception;
}

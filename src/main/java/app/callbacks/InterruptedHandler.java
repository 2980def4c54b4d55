/*
 * Callback interface through which an InterruptedException is passed to a handler.
 */
package app.callbacks;

public interface InterruptedHandler {
    public void onInterrupted(InterruptedException e);
}

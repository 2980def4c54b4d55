package ads.listener;

/**
 * Outcome of one in-house full-screen ad session (AdRegistry.listeners): it could not be shown, or
 * the user watched it to the end.
 */
public interface AdCompletionListener {
    void onFailed(String message);

    void onComplete();
}

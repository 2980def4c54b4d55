package callback;

/**
 * Told when the activity that shows an in-house ad starts.
 */
public interface StartCallback {
    void onStart();
}

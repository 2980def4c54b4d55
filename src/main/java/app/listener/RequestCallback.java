package app.listener;

/**
 * A pending cross-promotion request that waits for the country lookup (AdRequester.RequestCallbackImpl).
 */
public interface RequestCallback {
}

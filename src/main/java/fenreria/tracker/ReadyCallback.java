package fenreria.tracker;

/**
 * Told when the FenreRia SDK has finished its start-up.
 */
public interface ReadyCallback {
    void onReady();
}

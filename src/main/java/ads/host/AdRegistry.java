/*
 * Process-wide singleton that holds click listeners, completion listeners and open ad sessions,
 * each keyed by an integer request or session code.
 */
package ads.host;

import ads.events.AdClickListener;
import ads.listener.AdCompletionListener;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry {

    public static volatile AdRegistry instance;

    public static final Object lock = new Object();

    public final Map<Integer, AdClickListener> callbacks = new HashMap<>();
    public final Map<Integer, AdCompletionListener> listeners = new HashMap<>();
    /** The ad object of each open session, by session id. */
    public final Map<Integer, Object> sessions = new HashMap<>();

    public static AdRegistry getInstance() {
        // Double-checked locking: the volatile field is read once without the lock and read again
        // under it, so only one instance is ever created.
        AdRegistry local = instance;
        if (local == null) {
            synchronized (lock) {
                local = instance;
                if (local == null) {
                    instance = local = new AdRegistry();
                }
            }
        }
        return local;
    }

    public void registerCallback(int requestCode, AdClickListener callback) {
        callbacks.put(requestCode, callback);
    }
}

/*
 * A lazily created singleton that holds a map from string keys to ResponseCallback objects.
 */
package app.ads;

import ad.video.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {
    public Map<String, ResponseCallback> entries = new HashMap<>();

    public static volatile ServiceRegistry instance;
    public static final Object lock = new Object();

    /**
     * Uses double-checked locking: the volatile field makes the constructed instance visible to
     * other threads, and the second check under the lock stops two threads from each creating a
     * registry.
     */
    public static ServiceRegistry getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceRegistry();
                }
            }
        }
        return instance;
    }
}

/*
 * Checks tracker values against an allow set and the tracker manager's recent and pending sets,
 * through one shared instance.
 */
package app.nativead;

import java.util.HashSet;
import java.util.Set;

import fenreria.tracker.TrackerManager;

public class AllowListChecker {
    public final Set<String> allowedKeys = new HashSet<>();

    /**
     * An empty array returns true. A key in allowedKeys waives the recent-tracker check for each
     * value, but never the pending-tracker check.
     */
    public boolean isAllowed(String key, String[] values) {
        for (String value : values) {
            boolean inAllowedSet = allowedKeys.contains(key) ||
                    TrackerManager.getInstance().recentTrackers.contains(value);
            boolean notPending = !TrackerManager.getInstance().pendingTrackers.contains(value);
            if (!inAllowedSet || !notPending) {
                return false;
            }
        }
        return true;
    }

    public static class InstanceHolder {
        public static final AllowListChecker INSTANCE = new AllowListChecker();
    }
}

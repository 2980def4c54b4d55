/*
 * TrackerManager registers this with the lifecycle tracker. It resends pending trackers on every
 * return to the foreground and does nothing on background.
 */
package fenreria.tracker;

public class ForegroundTrackerListener implements ForegroundListener {

    public final TrackerManager manager;

    public ForegroundTrackerListener(TrackerManager manager) {
        this.manager = manager;
    }

    @Override
    public void onForeground() {
        this.manager.flushPending();
    }

    @Override
    public void onBackground() {}
}

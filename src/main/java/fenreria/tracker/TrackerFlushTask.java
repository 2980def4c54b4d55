/*
 * The completion action of dropPendingTracker. After a removal it resends whatever is still
 * pending, and skips this when nothing is queued.
 */
package fenreria.tracker;

import io.reactivex.functions.Action;

public class TrackerFlushTask implements Action {

    public final TrackerManager manager;

    public TrackerFlushTask(TrackerManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (this.manager.pendingTrackers.size() > 0) {
            this.manager.flushPending();
        }
    }
}

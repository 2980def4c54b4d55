/*
 * The error callback of a tracker request. It re-queues the URL through addPendingTracker, which
 * also saves the list, then reports the failure to every TrackerCallback.
 */
package fenreria.tracker;

import io.reactivex.functions.Consumer;

public final class TrackerErrorHandler implements Consumer {

    public final TrackerManager manager;

    public final String trackerUrl;

    public TrackerErrorHandler(TrackerManager manager, String trackerUrl) {
        this.manager = manager;
        this.trackerUrl = trackerUrl;
    }

    @Override
    public final void accept(Object obj) {
        TrackerManager manager = this.manager;
        String trackerUrl = this.trackerUrl;

        manager.addPendingTracker(trackerUrl);
        manager.notifyCallbacks(trackerUrl);
    }
}

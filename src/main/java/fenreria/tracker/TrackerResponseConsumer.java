/*
 * Handles a finished tracker request according to its HTTP status class. A 2xx status drops the
 * URL from pending and calls onTrackerSent on every callback. A 3xx or 4xx status drops it without
 * any callback. Any other status re-queues the URL and reports it as failed.
 */
package fenreria.tracker;

import io.reactivex.functions.Consumer;

import app.ads.HttpRequest;

public class TrackerResponseConsumer implements Consumer {

    public final TrackerManager manager;

    public final String trackerUrl;

    public TrackerResponseConsumer(TrackerManager manager, String url) {
        this.manager = manager;
        this.trackerUrl = url;
    }

    @Override
    public void accept(Object obj) {
        HttpRequest.HttpResponse response = (HttpRequest.HttpResponse) obj;

        int status = response.code;
        // Any 2xx status, such as 200 or 204, counts as sent.
        if (status / 100 == 2) {
            // Dropping also ends in TrackerFlushTask, which resends whatever else is still
            // pending.
            TrackerManager.dropPendingTracker(this.manager, this.trackerUrl);

            TrackerManager manager = this.manager;
            String url = this.trackerUrl;
            Object[] callbacks = manager.callbacks.toArray(new TrackerManager.TrackerCallback[0]);
            TrackerManager.TrackerCallback[] callbackArray = (TrackerManager.TrackerCallback[]) callbacks;
            for (TrackerManager.TrackerCallback callback : callbackArray) {
                callback.onTrackerSent(url);
            }
            return;
        }

        // For example, 302 gives 3 and 404 gives 4, so both are dropped and no callback is told.
        int category = status / 100;
        if (category == 3 || category == 4) {
            TrackerManager.dropPendingTracker(this.manager, this.trackerUrl);
            return;
        }

        // Any other status, such as 5xx, is queued again and reported as failed.
        this.manager.addPendingTracker(this.trackerUrl);
        this.manager.notifyCallbacks(this.trackerUrl);
    }
}

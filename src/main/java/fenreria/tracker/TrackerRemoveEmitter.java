/*
 * The source that dropPendingTracker subscribes to. It removes the URL from pendingTrackers and
 * emits the remaining list to be saved. When the URL was not pending, it only completes, so no
 * file write happens.
 */
package fenreria.tracker;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

import java.util.List;

public class TrackerRemoveEmitter implements ObservableOnSubscribe<String[]> {

    public final TrackerManager manager;

    public final String trackerUrl;

    public TrackerRemoveEmitter(TrackerManager manager, String url) {
        this.manager = manager;
        this.trackerUrl = url;
    }

    @Override
    public void subscribe(ObservableEmitter<String[]> emitter) {
        TrackerManager manager = this.manager;

        ObservableEmitter e = emitter;
        if (manager.pendingTrackers.contains(trackerUrl)) {
            // List.remove(Object) removes only the first matching entry.
            manager.pendingTrackers.remove(trackerUrl);
            manager.pendingTrackers.size();
            List pending = manager.pendingTrackers;
            int size = pending.size();
            String[] values = (String[]) pending.toArray(new String[size]);
            e.onNext(values);
        }
        e.onComplete();
    }
}

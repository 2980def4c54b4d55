/*
 * Adds the URL to recentTrackers when subscribed; sendTrackers subscribes it on the app scheduler.
 * It never emits or completes.
 */
package fenreria.tracker;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class TrackerRecordEmitter implements ObservableOnSubscribe<Void> {

    public final TrackerManager manager;

    public final String trackerUrl;

    public TrackerRecordEmitter(TrackerManager manager, String url) {
        this.manager = manager;
        this.trackerUrl = url;
    }

    @Override
    public void subscribe(ObservableEmitter<Void> emitter) {
        TrackerManager manager = this.manager;
        String url = this.trackerUrl;

        manager.recentTrackers.add(url);

        // Once more than 200 entries are remembered, only the last two are kept
        long count = manager.recentTrackers.size();
        // With 201 entries, 199 removals from the front leave the two most recently added URLs.
        if (count > 200) {
            while (manager.recentTrackers.size() > 2) {
                manager.recentTrackers.remove(0);
            }
        }
    }
}

/*
 * Runs when flushPending subscribes. It empties pendingTrackers and emits an empty array, which
 * TrackerSaveConsumer writes out so the saved file holds an empty list.
 */
package fenreria.tracker;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class TrackerClearEmitter implements ObservableOnSubscribe<String[]> {

    public final TrackerManager manager;

    public TrackerClearEmitter(TrackerManager manager) {
        this.manager = manager;
    }

    @Override
    public void subscribe(ObservableEmitter<String[]> emitter) {
        TrackerManager manager = this.manager;
        manager.pendingTrackers.clear();

        ObservableEmitter e = emitter;
        e.onNext(new String[0]);
        e.onComplete();
    }
}

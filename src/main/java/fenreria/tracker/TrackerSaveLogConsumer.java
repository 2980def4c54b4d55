/*
 * The doOnNext step of dropPendingTracker. It saves the remaining pending list on the IO scheduler
 * before the completion flush.
 */
package fenreria.tracker;

import io.reactivex.functions.Consumer;

public class TrackerSaveLogConsumer implements Consumer<String[]> {

    public final TrackerManager manager;

    public TrackerSaveLogConsumer(TrackerManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(String[] trackers) {
        Thread thread = Thread.currentThread();
        String name = thread.getName();

        TrackerManager.saveFailedTrackers(this.manager, trackers);
    }
}

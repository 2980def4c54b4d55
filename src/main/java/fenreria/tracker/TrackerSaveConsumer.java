/*
 * Writes the array it receives to the failed-tracker file. flushPending uses it on the IO
 * scheduler to save the empty array from TrackerClearEmitter.
 */
package fenreria.tracker;

import io.reactivex.functions.Consumer;

public class TrackerSaveConsumer implements Consumer<String[]> {

    public final TrackerManager manager;

    public TrackerSaveConsumer(TrackerManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(String[] trackers) {
        TrackerManager.saveFailedTrackers(this.manager, trackers);
    }
}

/*
 * Receives URLs loaded from the failed-tracker file, appends the http and https ones to
 * pendingTrackers, then flushes once.
 */
package fenreria.tracker;

import io.reactivex.functions.Consumer;

import android.webkit.URLUtil;

public class ValidTrackerUrlConsumer implements Consumer<String[]> {

    public final TrackerManager manager;

    public ValidTrackerUrlConsumer(TrackerManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(String[] trackers) {
        String[] trackerArray = trackers;
        for (String url : trackerArray) {
            boolean valid = URLUtil.isNetworkUrl(url);
            if (!valid) continue;

            this.manager.pendingTrackers.add(url);
        }
        // This runs even when no URL was valid, and flushPending then returns at once on the empty
        // list.
        this.manager.flushPending();
    }
}
